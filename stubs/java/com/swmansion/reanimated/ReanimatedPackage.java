// Stand-in for Reanimated's package, with no native modules of its own here.
package com.swmansion.reanimated;

import c5.ReactPackage;

public class ReanimatedPackage implements ReactPackage {
}
