// Stand-in name for androidx.lifecycle's LifecycleRegistry (obfuscated name in the first-commit files).
package androidx.lifecycle;

public class x_2 extends LifecycleRegistry {
  public x_2(LifecycleOwner owner) {
    super(owner);
  }
}
