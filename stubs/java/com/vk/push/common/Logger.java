// Stand-in for the push SDK's Logger.
package com.vk.push.common;

public interface Logger {
  Logger createLogger(String tag);

  void info(String message);
}
