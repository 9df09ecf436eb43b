// Stand-in for a library's React package, with no native modules of its own here.
package w9;

import com.facebook.react.ReactPackage;

public class ExtraPackage implements ReactPackage {
}
