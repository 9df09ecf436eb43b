// Stand-in for the analytics SDK's app version value.
package Ef;

public final class m {
  public final String a;

  public m(String a) {
    this.a = a;
  }
}
