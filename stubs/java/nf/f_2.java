// Stand-in for the tracer SDK's HTTP client settings: its context and user agent.
package nf;

import android.content.Context;

public class f_2 {
  public final Context context;
  public final String userAgent;

  public f_2(Context context, String userAgent) {
    this.context = context;
    this.userAgent = userAgent;
  }
}
