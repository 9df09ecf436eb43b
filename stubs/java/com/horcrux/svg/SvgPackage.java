// Stand-in for react-native-svg's package, with no native modules of its own here.
package com.horcrux.svg;

import com.facebook.react.ReactPackage;

public class SvgPackage implements ReactPackage {
}
