// Stand-in for React Native's ReactHostImpl: its instance counter and log line.
package com.facebook.react.runtime;

import android.util.Log;
import java.util.concurrent.atomic.AtomicInteger;

public class ReactHostImpl {
    public static final AtomicInteger z = new AtomicInteger(0);

    public void h(String method, String message) {
        Log.d("ReactHost", method + ": " + message);
    }
}
