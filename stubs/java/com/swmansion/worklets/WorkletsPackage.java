// Stand-in for Worklets' package, with no native modules of its own here.
package com.swmansion.worklets;

import c5.ReactPackage;

public class WorkletsPackage implements ReactPackage {
}
