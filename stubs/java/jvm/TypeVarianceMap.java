// Stand-in for the compiler's when-mapping table over reflect.Variance: ordinal -> branch number.
package jvm;

import reflect.Variance;

public final class TypeVarianceMap {
  public static final int[] $SwitchMap$reflect$Variance = new int[Variance.values().length];

  static {
    $SwitchMap$reflect$Variance[Variance.INVARIANT.ordinal()] = 1;
    $SwitchMap$reflect$Variance[Variance.IN.ordinal()] = 2;
    $SwitchMap$reflect$Variance[Variance.OUT.ordinal()] = 3;
  }
}
