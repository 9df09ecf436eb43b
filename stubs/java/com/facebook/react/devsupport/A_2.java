// Stand-in for the obfuscated class the draw code reaches through a node: r() gives the layer whose
// transform is applied (kept here in order).
package com.facebook.react.devsupport;

import java.util.ArrayList;
import java.util.List;

public class A_2 {
  public final List<Object> transforms = new ArrayList<>();

  public A_2 r() {
    return this;
  }

  public void transform(Object matrix) {
    transforms.add(matrix);
  }
}
