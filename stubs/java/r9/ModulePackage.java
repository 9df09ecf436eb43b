// Stand-in for a library's React package that comes in several variants, picked by kind; no native
// modules of its own here.
package r9;

import com.facebook.react.ReactPackage;

public class ModulePackage implements ReactPackage {
  public final int kind;

  public ModulePackage(int kind) {
    this.kind = kind;
  }
}
