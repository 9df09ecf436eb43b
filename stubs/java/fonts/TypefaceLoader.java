// Stand-in for Compose UI's platform typeface loader.
package fonts;

import android.graphics.Typeface;

public class TypefaceLoader {
  public Typeface load(FontFamilyRef family, int weight) {
    return Typeface.create(family == null ? null : family.name, weight >= 600 ? Typeface.BOLD : Typeface.NORMAL);
  }
}
