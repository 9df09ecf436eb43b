// Stand-in for the VK push SDK's Logger: tagged loggers writing to the Android log.
package com.vk.push.common;

public interface Logger {
  Logger createLogger(String tag);

  default Logger createLogger(Object owner) {
    return createLogger(owner.getClass().getSimpleName());
  }

  void info(String message);

  void error(String message);
}
