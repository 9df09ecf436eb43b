// Stand-in for React Native's ReactFeatureFlags (the flag the files read).
package com.facebook.react.config;

public class ReactFeatureFlags {
  public static boolean dispatchPointerEvents = false;
}
