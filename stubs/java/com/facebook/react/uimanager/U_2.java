// Stand-in for React Native's StateWrapper (renamed): the Fabric state of a view (only its type is used).
package com.facebook.react.uimanager;

public interface U_2 {
}
