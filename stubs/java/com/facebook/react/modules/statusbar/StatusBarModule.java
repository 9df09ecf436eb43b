// Stand-in for React Native's StatusBarModule: the native module "StatusBar" that JavaScript's
// StatusBar calls. Each function hands the current activity's window to its task on the main thread
// (colour: app.ui.StatusBarColorAnimation, style: app.ui.StatusBarStyleTask, translucency:
// app.ui.EdgeToEdgeTask); b sets the style, as React Native's setStyle does.
package com.facebook.react.modules.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import app.ui.EdgeToEdgeTask;
import app.ui.StatusBarColorAnimation;
import app.ui.StatusBarStyleTask;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.views.view.WindowUtilKt;

import expo.modules.kotlin.Promise;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StatusBarModule implements NativeModule {
  private final ReactApplicationContext reactContext;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public StatusBarModule(ReactApplicationContext reactContext) {
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    return "StatusBar";
  }

  @Override
  public Set<String> getFunctionNames() {
    return new HashSet<>(Arrays.asList("getConstants", "setColor", "setStyle", "setTranslucent", "setHidden"));
  }

  @Override
  public void invoke(String function, List<Object> args, Promise promise) {
    Activity activity = reactContext.getCurrentActivity();
    // getConstants also resolves null here, where React Native still gives the height, with
    // "black" as the default colour.
    if (activity == null) {
      // As React Native does: a change without an activity is ignored.
      promise.resolve(null);
      return;
    }
    Runnable task;
    switch (function) {
      case "getConstants":
        promise.resolve(getConstants(activity.getWindow()));
        return;
      case "setColor":
        Object color = args.get(0);
        task = new StatusBarColorAnimation(activity, color instanceof String ? Color.parseColor((String) color) : ((Number) color).intValue(),
            (Boolean) args.get(1), e -> promise.reject("E_STATUS_BAR", e.getMessage(), e));
        break;
      case "setStyle":
        task = new StatusBarStyleTask(activity, (String) args.get(0), 1);
        break;
      case "setTranslucent":
        task = new EdgeToEdgeTask(activity, (Boolean) args.get(0), reactContext);
        break;
      case "setHidden":
        boolean hidden = (Boolean) args.get(0);
        task = () -> WindowUtilKt.setStatusBarVisibility(activity.getWindow(), hidden);
        break;
      default:
        promise.reject("ERR_FUNCTION_NOT_FOUND", "no function StatusBar." + function, null);
        return;
    }
    mainHandler.post(task);
    mainHandler.post(() -> promise.resolve(null));
  }

  private static Map<String, Object> getConstants(Window window) {
    Map<String, Object> constants = new HashMap<>();
    int heightId = window.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
    float height = heightId > 0 ? window.getContext().getResources().getDimensionPixelSize(heightId) : 0;
    constants.put("HEIGHT", height / window.getContext().getResources().getDisplayMetrics().density);
    constants.put("DEFAULT_BACKGROUND_COLOR", String.format("#%06X", 0xFFFFFF & window.getStatusBarColor()));
    return constants;
  }

  /** Sets the status bar style: "dark-content" asks for a light bar with dark icons. */
  public static void b(Activity activity, String style) {
    Window window = activity.getWindow();
    if (window != null) {
      new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars("dark-content".equals(style));
    }
  }
}
