// Stand-in for React Native's ReactInstance (bridgeless): the running JavaScript instance.
package com.facebook.react.runtime;

public class ReactInstance {
}
