// Stand-in for OkHttp's RealCall: one request, fetched over HttpURLConnection.
package calls;

import http.HttpCall;
import http.HttpClient;
import http.HttpHeaders;
import http.HttpRequest;
import http.HttpResponse;
import http.ResponseBody;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class HttpCallImpl implements HttpCall {
  public final HttpClient client;
  public final HttpRequest originalRequest;
  public volatile boolean canceled;

  public HttpCallImpl(HttpClient client, HttpRequest originalRequest) {
    this.client = client;
    this.originalRequest = originalRequest;
  }

  public IOException noMoreExchanges(IOException e) {
    canceled = true;
    return e;
  }

  public HttpResponse execute() throws IOException {
    // Only the URL is used here: method, headers and body are dropped, and repeat calls run again,
    // where OkHttp throws.
    HttpURLConnection connection = (HttpURLConnection) new URL(originalRequest.url.text).openConnection();
    try {
      int code = connection.getResponseCode();
      HttpHeaders headers = new HttpHeaders();
      for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
        if (header.getKey() != null) {
          headers.put(header.getKey(), String.join(",", header.getValue()));
        }
      }
      InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      if (in != null) {
        in.transferTo(out);
        in.close();
      }
      return new HttpResponse(originalRequest, code, headers, new ResponseBody(out.toByteArray()));
    } finally {
      connection.disconnect();
    }
  }
}
