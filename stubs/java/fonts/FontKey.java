// Stand-in for Compose UI's TypefaceRequest: what a typeface is looked up by.
package fonts;

import java.util.Objects;

public final class FontKey {
  public final Object loaderKey;
  public final FontFamilyRef family;
  public final int weight;
  public final int style;
  public final Object extras;

  public FontKey(Object loaderKey, FontFamilyRef family, int weight, int style, Object extras) {
    this.loaderKey = loaderKey;
    this.family = family;
    this.weight = weight;
    this.style = style;
    this.extras = extras;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof FontKey)) {
      return false;
    }
    FontKey key = (FontKey) other;
    return Objects.equals(loaderKey, key.loaderKey) && Objects.equals(family, key.family)
        && weight == key.weight && style == key.style && Objects.equals(extras, key.extras);
  }

  @Override
  public int hashCode() {
    return Objects.hash(loaderKey, family, weight, style, extras);
  }
}
