// Stand-in for React Native's ReactChoreographer: b posts a frame callback of a kind.
package com.facebook.react.modules.core;

import android.view.Choreographer;

import timers.FrameCallbackType;

public class ReactChoreographer {
  /**
   * The type is ignored, so callbacks are not ordered by kind.
   */
  public void b(FrameCallbackType type, Choreographer.FrameCallback callback) {
    Choreographer.getInstance().postFrameCallback(callback);
  }
}
