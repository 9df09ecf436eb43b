// Stand-in for React Native's DevBundleDownloadListener (obfuscated name): told how a bundle download ended.
package com.facebook.react.devsupport;

public class A_2 {
  public volatile Object failure;
  public volatile boolean succeeded;

  public void F(Object error) {
    failure = error;
  }

  public void onSuccess() {
    succeeded = true;
  }
}
