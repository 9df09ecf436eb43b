// Stand-in for React Native's ReactHostImpl (bridgeless host): its current activity (n), lifecycle
// state tracker (q), instance listeners (u), instance counter (z) and log (h).
package com.facebook.react.runtime;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import lifecycle.LifecycleTracker;

import listeners.InstanceListener;

public class ReactHostImpl {
  public static final AtomicInteger z = new AtomicInteger();
  public final AtomicReference n = new AtomicReference();
  public final LifecycleTracker q = new LifecycleTracker();
  public final CopyOnWriteArrayList<InstanceListener> u = new CopyOnWriteArrayList<>();

  public void h(String method, String message) {
    Log.d("ReactHost", method + ": " + message);
  }
}
