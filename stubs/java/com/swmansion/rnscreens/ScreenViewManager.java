// Stand-in for react-native-screens' ScreenViewManager: the lambda reading one sheet detent.
package com.swmansion.rnscreens;

import com.facebook.react.bridge.ReadableArray;

public class ScreenViewManager {
  public static Double a(ReadableArray detents, Integer index) {
    return detents.getDouble(index);
  }
}
