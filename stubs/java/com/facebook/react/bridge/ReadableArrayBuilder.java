// Stand-in for React Native's ReadableArrayBuilder, the receiver of buildReadableArray { ... }.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class ReadableArrayBuilder {
  public final List<Object> items = new ArrayList<>();

  public void add(int value) {
    items.add(value);
  }
}
