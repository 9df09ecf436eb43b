// Stand-in for kotlin.reflect.KVariance.
package reflect;

public enum Variance {
  INVARIANT, IN, OUT
}
