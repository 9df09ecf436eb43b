// Stand-in for OkHttp's Util: the client's name for its threads.
package internal;

public final class HttpUtil {
  public static final String clientName = "OkHttp";

  private HttpUtil() {
  }
}
