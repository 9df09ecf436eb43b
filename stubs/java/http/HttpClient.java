// Stand-in for OkHttpClient: its dispatcher of asynchronous calls.
package http;

import notifications.ComponentHolder;

public class HttpClient {
  public final ComponentHolder dispatcher = new ComponentHolder(24);
}
