// Stand-in for the RuStore push client's presenter: its coroutine scope (d) and the work it launches.
package Wf;

import kotlinx.coroutines.CoroutineScope;

public class k_2 {
  public final CoroutineScope d;
  public final Runnable work;

  public k_2(CoroutineScope scope, Runnable work) {
    d = scope;
    this.work = work;
  }
}
