// Stand-in for React Native's ReactRoot (renamed; only its type is used).
package com.facebook.react.uimanager;

public interface G_2 {
}
