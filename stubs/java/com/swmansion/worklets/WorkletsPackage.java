// Stand-in for Worklets' package, with no native modules of its own here.
package com.swmansion.worklets;

import com.facebook.react.ReactPackage;

public class WorkletsPackage implements ReactPackage {
}
