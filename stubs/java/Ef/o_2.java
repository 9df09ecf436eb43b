// Stand-in for the analytics SDK's upload worker: b is its uploader.
package Ef;

public class o_2 {
  public final Object b;

  public o_2(Object b) {
    this.b = b;
  }
}
