// Stand-in for Compose UI's NodeCoordinator companion: I is the shared graphics layer scope.
package h1;

import T0.v_2;

public final class V_2 {
  public static final v_2 I = new v_2();
}
