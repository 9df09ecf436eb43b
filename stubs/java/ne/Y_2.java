// Stand-in for kotlinx.coroutines.GlobalScope under a renamed member: X is its instance.
package ne;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class Y_2 {
  public static final CoroutineScope X = GlobalScope.INSTANCE;

  private Y_2() {
  }
}
