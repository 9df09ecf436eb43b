// Stand-in for React Native's ReactHostImpl: z counts the hosts created.
package com.facebook.react.runtime;

import java.util.concurrent.atomic.AtomicInteger;

public class ReactHostImpl {
  public static final AtomicInteger z = new AtomicInteger();
}
