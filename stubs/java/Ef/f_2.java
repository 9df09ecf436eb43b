// Stand-in for the analytics SDK's lazy holder: a is what it was made with (a context or the
// events database), d() runs its upload step.
package Ef;

public class f_2 {
  public final Object a;
  private final Runnable upload;

  public f_2(Object a, Runnable upload) {
    this.a = a;
    this.upload = upload;
  }

  public void d() {
    upload.run();
  }
}
