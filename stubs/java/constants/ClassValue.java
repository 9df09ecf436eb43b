// Stand-in for kotlin-reflect's KClassValue constant.
package constants;

public class ClassValue {
  public final NormalClass value;

  public ClassValue(NormalClass value) {
    this.value = value;
  }
}
