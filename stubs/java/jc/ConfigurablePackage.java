// Stand-in for a library's React package that comes in several variants, picked by kind; no native
// modules of its own here.
package jc;

import com.facebook.react.ReactPackage;

public class ConfigurablePackage implements ReactPackage {
  public final int kind;

  public ConfigurablePackage(int kind) {
    this.kind = kind;
  }
}
