// Stand-in for OkHttp's HttpUrl.
package http;

public class HttpUrl {
  public final String text;

  public HttpUrl(String text) {
    this.text = text;
  }
}
