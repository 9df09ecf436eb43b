// Stand-in for React Native's JSExceptionHandler: receives an exception a native task threw.
package com.facebook.react.bridge;

public interface JSExceptionHandler {
  void handleException(Exception e);
}
