// Stand-in for the VK push SDK's DefaultLogger: writes to the Android log under "tag:subtag".
package com.vk.push.common;

import android.util.Log;

public class DefaultLogger implements Logger {
  public final String tag;

  public DefaultLogger(String tag) {
    this.tag = tag;
  }

  @Override
  public Logger createLogger(String subtag) {
    return new DefaultLogger(tag + ":" + subtag);
  }

  @Override
  public void info(String message) {
    Log.i(tag, message);
  }

  @Override
  public void error(String message) {
    Log.e(tag, message);
  }
}
