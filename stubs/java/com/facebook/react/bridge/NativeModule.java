// Stand-in for React Native's NativeModule: a module the JavaScript side calls by name.
package com.facebook.react.bridge;

import expo.modules.kotlin.Promise;

import java.util.List;
import java.util.Set;

public interface NativeModule {
  String getName();

  Set<String> getFunctionNames();

  /** Calls one function as the bridge does, with the JavaScript arguments, settling the promise. */
  void invoke(String function, List<Object> args, Promise promise);

  default void invalidate() {
  }
}
