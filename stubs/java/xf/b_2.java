// Stand-in for the tracer SDK's context and library version pair.
package xf;

import android.content.Context;

public class b_2 {
  public final Context a;
  public final String b;

  public b_2(Context a, String b) {
    this.a = a;
    this.b = b;
  }
}
