// Stand-in for React Native's DevLoadingModule: shows a loading message (kept here as the message shown).
package com.facebook.react.modules.devloading;

public class DevLoadingModule {
    public volatile String message;

    public static void a(DevLoadingModule module, String message) {
        module.message = message;
    }
}
