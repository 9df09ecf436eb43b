// Stand-in for a shrunk-name class; here its roles as the datatransport context builder (M, h0, Z, m), as
// CameraX's pipeline handle (Y) and as React Native's DevBundleDownloadListener (F, onSuccess).
package com.facebook.react.devsupport;

import transport.EventContext;
import priority.EventPriority;

public class A_2 {
    public Object Y;
    public byte[] Z;
    public EventPriority h0;
    private String backendName;

    public A_2 M(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public EventContext m() {
        return new EventContext(backendName, h0, Z);
    }

    public volatile Object failure;
    public volatile boolean succeeded;

    public void F(Object error) {
        failure = error;
    }

    public void onSuccess() {
        succeeded = true;
    }
}
