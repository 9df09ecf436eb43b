// Stand-in for the RuStore push client's holder of the application context (Z).
package f0;

public class x_2 {
  public final Object Z;

  public x_2(Object context) {
    Z = context;
  }
}
