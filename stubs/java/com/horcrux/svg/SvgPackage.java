// Stand-in for react-native-svg's package, with no native modules of its own here.
package com.horcrux.svg;

import c5.ReactPackage;

public class SvgPackage implements ReactPackage {
}
