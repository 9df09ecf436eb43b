// Stand-in for a shrunk-name class; here its roles as the datatransport context builder (M, h0, Z, m), as
// CameraX's pipeline handle (Y), as React Native's DevBundleDownloadListener (F, onSuccess), and as the
// layer the draw code reaches through a node: r() gives the layer whose transform is applied (kept here in
// order).
package com.facebook.react.devsupport;

import java.util.ArrayList;
import java.util.List;

import priority.EventPriority;
import transport.EventContext;

public class A_2 {
    public Object Y;
    public byte[] Z;
    public EventPriority h0;
    private String backendName;
    public volatile Object failure;
    public volatile boolean succeeded;
    public final List<Object> transforms = new ArrayList<>();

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

    public void F(Object error) {
        failure = error;
    }

    public void onSuccess() {
        succeeded = true;
    }

    public A_2 r() {
        return this;
    }

    public void transform(Object matrix) {
        transforms.add(matrix);
    }
}
