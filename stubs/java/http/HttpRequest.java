// Stand-in for OkHttp's Request.
package http;

public class HttpRequest {
  public final HttpUrl url;

  public HttpRequest(HttpUrl url) {
    this.url = url;
  }
}
