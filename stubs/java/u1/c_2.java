// Stand-in for Compose UI's text input service on a view (a).
package u1;

import android.view.View;

public class c_2 {
  public final View a;

  public c_2(View a) {
    this.a = a;
  }
}
