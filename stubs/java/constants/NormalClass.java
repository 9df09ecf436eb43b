// Stand-in for kotlin-reflect's KClassValue.Value.NormalClass.
package constants;

public class NormalClass {
  public final ClassLiteral value;

  public NormalClass(ClassLiteral value) {
    this.value = value;
  }
}
