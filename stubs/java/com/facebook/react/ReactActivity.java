// Stand-in for React Native's ReactActivity: an activity (a LifecycleOwner) that hands its
// lifecycle to its React activity delegate.
package com.facebook.react;

import android.os.Bundle;

import androidx.core.app.ComponentActivity;

import c5.ReactActivityDelegateBase;

public abstract class ReactActivity extends ComponentActivity {
  private ReactActivityDelegateBase delegate;

  protected abstract ReactActivityDelegateBase createReactActivityDelegate();

  public ReactActivityDelegateBase getReactActivityDelegate() {
    return delegate;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    delegate = createReactActivityDelegate();
    delegate.onCreate();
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
