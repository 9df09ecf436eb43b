// Stand-in for React Native's JavaTimerManager, its idle-callback part: l0 paused, m0 running tasks,
// p0 the current idle task, X the React context, Z the choreographer that posts the idle frames.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.concurrent.atomic.AtomicBoolean;

import timers.IdleFrameTask;

public class JavaTimerManager {
  public final AtomicBoolean l0 = new AtomicBoolean();
  public final AtomicBoolean m0 = new AtomicBoolean();
  public IdleFrameTask p0;
  public final ReactApplicationContext X;
  public final ReactChoreographer Z;
  /** Frame time of the last idle frame whose callbacks ran. */
  public volatile long idleFrameTimeNanos;

  public JavaTimerManager(ReactApplicationContext reactContext, ReactChoreographer choreographer) {
    X = reactContext;
    Z = choreographer;
  }
}
