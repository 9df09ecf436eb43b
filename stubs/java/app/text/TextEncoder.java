// Stand-in for Compose UI's semantics text value: a text as the one-element list semantics keep.
package app.text;

import java.util.Collections;
import java.util.List;

public final class TextEncoder {
  public static List<String> encode(String text) {
    return Collections.singletonList(text);
  }
}
