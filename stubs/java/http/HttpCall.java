// Stand-in for OkHttp's Call.
package http;

public interface HttpCall {
}
