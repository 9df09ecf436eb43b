// Stand-in for React Native's ReadableArray: an array passed from JavaScript.
package com.facebook.react.bridge;

public interface ReadableArray {
  int size();

  double getDouble(int index);
}
