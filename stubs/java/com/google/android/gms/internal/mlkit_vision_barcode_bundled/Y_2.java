// Stand-in for a Google Play services string helper (f = two parts joined).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class Y_2 {
  public static String f(String a, String b) {
    return a + b;
  }
}
