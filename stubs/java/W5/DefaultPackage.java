// Stand-in for React Native's main package, with no native modules of its own here.
package W5;

import c5.ReactPackage;

public class DefaultPackage implements ReactPackage {
}
