// Stand-in for a shared R8 helper class: o names a CameraX video source state (1 active streaming,
// 2 active non-streaming, 3 inactive), r names an enum value, f joins two parts.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class Y_2 {
  private Y_2() {
  }

  public static String o(int state) {
    switch (state) {
      case 1:
        return "ACTIVE_STREAMING";
      case 2:
        return "ACTIVE_NON_STREAMING";
      case 3:
        return "INACTIVE";
      default:
        return "null";
    }
  }

  public static String r(Object value) {
    return value == null ? "null" : ((Enum<?>) value).name();
  }

  public static String f(String a, String b) {
    return a + b;
  }
}
