// Stand-in for Compose runtime's CompositionLocalProvider and updateChangedFlags.
package app.callbacks;

import kotlin.jvm.functions.Function2;

public final class LocalProviders {
  /** Composes content with the given values provided, then restores the outer values. */
  public static void provideValues(ProvidedEntry[] values, Function2 content, ComposeContext composer, int changed) {
    composer.push(values);
    try {
      content.invoke(composer, changed);
    } finally {
      composer.pop();
    }
  }

  /** Turns a caller's "changed" flags into the callee's: uncertain slots that are also static become same. */
  public static int changedFlags(int flags) {
    int lowBits = flags & 0x12492492;
    int highBits = flags & 0x24924924;
    return (flags & ~(0x12492492 | 0x24924924)) | lowBits | (highBits >> 1) | ((lowBits << 1) & highBits);
  }
}
