// Stand-in for OkHttp's Response.
package http;

import java.io.Closeable;

public class HttpResponse implements Closeable {
  public final HttpRequest request;
  public final int code;
  public final HttpHeaders headers;
  public final ResponseBody body;

  public HttpResponse(HttpRequest request, int code, HttpHeaders headers, ResponseBody body) {
    this.request = request;
    this.code = code;
    this.headers = headers;
    this.body = body;
  }

  @Override
  public void close() {
    // Skips a null body; OkHttp's Response.close throws instead.
    if (body != null) {
      body.close();
    }
  }
}
