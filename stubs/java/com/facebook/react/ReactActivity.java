// Stand-in for React Native's ReactActivity: an activity (a LifecycleOwner) that hands its
// lifecycle to its React activity delegate (an AppCompatActivity).
package com.facebook.react;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ReactActivity extends AppCompatActivity {
  private ReactActivityDelegate delegate;

  protected abstract ReactActivityDelegate createReactActivityDelegate();

  public ReactActivityDelegate getReactActivityDelegate() {
    return delegate;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    delegate = createReactActivityDelegate();
    delegate.onCreate();
  }

  /** The new intent becomes the activity's intent, so what looks at the activity on resume sees it. */
  @Override
  protected void onNewIntent(Intent intent) {
    // Unlike React Native's ReactActivity, the intent is not passed to the delegate or any
    // listener.
    super.onNewIntent(intent);
    setIntent(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();
    delegate.onResume();
  }

  @Override
  protected void onDestroy() {
    delegate.onDestroy();
    super.onDestroy();
  }
}
