// Stand-in for OkHttp's RealCall.AsyncCall: runs the call on the dispatcher's pool, reports to the
// callback and frees its slot.
package calls;

import http.HttpResponse;
import http.ResponseCallback;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncCall implements Runnable {
  public final HttpCallImpl call;
  public final ResponseCallback responseCallback;
  // Shared by all calls to one host.
  public final AtomicInteger callsPerHost;

  public AsyncCall(HttpCallImpl call, ResponseCallback responseCallback, AtomicInteger callsPerHost) {
    this.call = call;
    this.responseCallback = responseCallback;
    this.callsPerHost = callsPerHost;
  }

  @Override
  public void run() {
    try {
      HttpResponse response = call.execute();
      responseCallback.onResponse(call, response);
    } catch (IOException e) {
      responseCallback.onFailure(call, e);
    } finally {
      call.client.dispatcher.finishCall(this);
    }
  }
}
