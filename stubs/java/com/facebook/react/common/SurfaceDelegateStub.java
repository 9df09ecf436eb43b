// Stand-in for React Native's SurfaceDelegate (LogBox).
package com.facebook.react.common;

public interface SurfaceDelegateStub {
  void launchLogBox(String appKey);

  boolean hasSurface();

  void detachView();

  void showDialog();

  void dismissLogBox();
}
