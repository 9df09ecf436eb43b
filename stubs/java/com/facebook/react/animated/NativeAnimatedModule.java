// Stand-in for React Native's NativeAnimatedModule: the array-building lambda that lists the
// animation driver tags to extract.
package com.facebook.react.animated;

import com.facebook.react.bridge.ReadableArrayBuilder;

import java.util.HashSet;

import kotlin.Unit;

public class NativeAnimatedModule {
  public static Unit d(HashSet tagsToExtract, ReadableArrayBuilder array) {
    for (Object tag : tagsToExtract) {
      array.add((Integer) tag);
    }
    return Unit.INSTANCE;
  }
}
