// Stand-in for Compose UI's OnPositioned dispatch node: g is its pending request, a() calls the
// position callbacks.
package p1;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
  public Object g;
  public final List<Runnable> callbacks = new ArrayList<>();

  public void a() {
    for (Runnable callback : callbacks) {
      callback.run();
    }
  }
}
