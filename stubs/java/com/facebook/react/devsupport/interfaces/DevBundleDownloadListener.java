// Stand-in for React Native's DevBundleDownloadListener: told whether the bundle download succeeded.
package com.facebook.react.devsupport.interfaces;

public class DevBundleDownloadListener {
    public volatile Object failure;
    public volatile boolean succeeded;

    public void onFailure(Object error) {
        failure = error;
    }

    public void onSuccess() {
        succeeded = true;
    }
}
