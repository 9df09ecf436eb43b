// Stand-in for a library holder class (several roles): it holds the activity (Y) whose root layout
// is inflated, or, as kind 5, a list of callbacks in Y that may be changed while it is walked; x adds one.
package V;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class t_2 {
  public final int kind;
  public final Object Y;

  public t_2(Object activity) {
    this.kind = 0;
    this.Y = activity;
  }

  public t_2(int kind) {
    this.kind = kind;
    this.Y = new CopyOnWriteArrayList<>();
  }

  public final void x(Object item) {
    ((List<Object>) Y).add(item);
  }
}
