// Stand-in for a shared R8 helper class: f joins two parts.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class Y_2 {
  private Y_2() {
  }

  public static String f(String a, String b) {
    return a + b;
  }
}
