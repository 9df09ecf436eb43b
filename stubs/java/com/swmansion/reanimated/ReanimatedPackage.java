// Stand-in for Reanimated's package, with no native modules of its own here.
package com.swmansion.reanimated;

import com.facebook.react.ReactPackage;

public class ReanimatedPackage implements ReactPackage {
}
