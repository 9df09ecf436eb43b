// Stand-in for a library's React package, with no native modules of its own here.
package w9;

import c5.ReactPackage;

public class ExtraPackage implements ReactPackage {
}
