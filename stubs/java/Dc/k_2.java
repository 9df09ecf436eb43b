// Stand-in for the boxed kotlin.Result, whose constructor Java cannot call: the value a
// Result-returning suspend function resumes its caller with.
package Dc;

public final class k_2 {
  public final Object value;

  public k_2(Object value) {
    this.value = value;
  }
}
