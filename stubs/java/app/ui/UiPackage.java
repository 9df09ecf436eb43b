// Stand-in for a library's React package that comes in several variants, picked by kind; no native
// modules of its own here.
package app.ui;

import com.facebook.react.ReactPackage;

public class UiPackage implements ReactPackage {
  public final int kind;

  public UiPackage(int kind) {
    this.kind = kind;
  }
}
