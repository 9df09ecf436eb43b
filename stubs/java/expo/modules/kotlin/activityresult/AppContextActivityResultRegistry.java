// Stand-in for Expo's AppContextActivityResultRegistry: contracts registered under keys for an
// owner's lifecycle, each key with a request code; launched keys, callbacks and contract, and inputs
// by key. restoreInstanceState restores the launched keys after the activity was re-created
// (persistInstanceState saves them); dispatchResult delivers a result to the key's callback.
package expo.modules.kotlin.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.activityresult.CallbacksAndContract;
import app.activityresult.LifecycleEventMapping;
import app.activityresult.LifecycleHolder;
import app.activityresult.RegisteredLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import expo.modules.kotlin.providers.CurrentActivityProvider;

public final class AppContextActivityResultRegistry {
  private static final String PREFS = "expo.modules.kotlin.activityresult.AppContextActivityResultRegistry";

  public final CurrentActivityProvider activityProvider;
  public final HashMap<String, Integer> keyToRequestCode = new HashMap<>();
  public final ArrayList<String> launchedKeys = new ArrayList<>();
  public final HashMap<String, CallbacksAndContract> keyToCallbacksAndContract = new HashMap<>();
  public final HashMap<String, Object> keyToInputParam = new HashMap<>();
  private final HashMap<Integer, String> requestCodeKeys = new HashMap<>();
  private final HashMap<Lifecycle, LifecycleHolder> lifecycles = new HashMap<>();
  private final Random random = new Random();

  public AppContextActivityResultRegistry(CurrentActivityProvider activityProvider) {
    this.activityProvider = activityProvider;
  }

  public void launch(int requestCode, h7.j_2 contract, Object input) {
    Activity activity = activityProvider.getCurrentActivity();
    activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
  }

  public RegisteredLauncher register(String key, AppCompatActivity owner, h7.j_2 contract, AppContextActivityResultFallbackCallback fallbackCallback) {
    keyToCallbacksAndContract.put(key, new CallbacksAndContract(fallbackCallback, null, contract));
    if (!keyToRequestCode.containsKey(key)) {
      int requestCode;
      do {
        requestCode = random.nextInt(Integer.MAX_VALUE - 0x10000) + 0x10000;
      } while (requestCodeKeys.containsKey(requestCode));
      keyToRequestCode.put(key, requestCode);
      requestCodeKeys.put(requestCode, key);
    }
    Lifecycle lifecycle = owner.getLifecycle();
    LifecycleHolder holder = lifecycles.get(lifecycle);
    if (holder == null) {
      LifecycleHolder created = new LifecycleHolder(lifecycle);
      lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
        if (LifecycleEventMapping.$SwitchMap$androidx$lifecycle$Lifecycle$Event[event.ordinal()] == 2) {
          for (Object registered : created.keys) {
            unregister((String) registered);
          }
          lifecycles.remove(lifecycle);
        }
      });
      lifecycles.put(lifecycle, created);
      holder = created;
    }
    holder.keys.add(key);
    return new RegisteredLauncher(contract, this, key, fallbackCallback);
  }

  /** Forgets a key whose owner is gone; a launched key keeps its request code for its result. */
  private void unregister(String key) {
    if (!launchedKeys.contains(key)) {
      Integer requestCode = keyToRequestCode.remove(key);
      if (requestCode != null) {
        requestCodeKeys.remove(requestCode);
      }
    }
    CallbacksAndContract callbacks = keyToCallbacksAndContract.get(key);
    if (callbacks != null) {
      keyToCallbacksAndContract.put(key, new CallbacksAndContract(callbacks.fallbackCallback, null, callbacks.contract));
    }
  }

  /** Delivers a result: to the waiting launcher, else to the fallback callback. */
  public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
    String key = requestCodeKeys.get(requestCode);
    if (key == null) {
      return false;
    }
    launchedKeys.remove(key);
    Object input = keyToInputParam.remove(key);
    CallbacksAndContract callbacks = keyToCallbacksAndContract.get(key);
    if (callbacks != null) {
      Object output = callbacks.contract.parseResult(input, resultCode, data);
      if (callbacks.mainCallback != null) {
        callbacks.mainCallback.onActivityResult(output);
      } else {
        callbacks.fallbackCallback.onActivityResult(input, output);
      }
    }
    return true;
  }

  public void persistInstanceState(Context context) {
    Set<String> launched = new HashSet<>();
    for (String key : launchedKeys) {
      launched.add(keyToRequestCode.get(key) + "=" + key);
    }
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putStringSet("launchedKeys", launched).apply();
  }

  public void restoreInstanceState(Context context) {
    SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    for (String entry : preferences.getStringSet("launchedKeys", new HashSet<>())) {
      int separator = entry.indexOf('=');
      String key = entry.substring(separator + 1);
      int requestCode = Integer.parseInt(entry.substring(0, separator));
      if (!launchedKeys.contains(key)) {
        launchedKeys.add(key);
      }
      keyToRequestCode.put(key, requestCode);
      requestCodeKeys.put(requestCode, key);
    }
    preferences.edit().remove("launchedKeys").apply();
  }
}
