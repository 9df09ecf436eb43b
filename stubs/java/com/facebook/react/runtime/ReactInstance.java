// Stand-in for React Native's ReactInstance (bridgeless): the running JavaScript instance; f hands a
// memory pressure level to the JavaScript engine (absent here: the level is kept).
package com.facebook.react.runtime;

public class ReactInstance {
  public volatile int memoryPressureLevel;

  public void f(int level) {
    memoryPressureLevel = level;
  }
}
