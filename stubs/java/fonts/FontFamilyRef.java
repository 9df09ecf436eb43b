// Stand-in for Compose UI's FontFamily: a family known by name.
package fonts;

import java.util.Objects;

public final class FontFamilyRef {
  public final String name;

  public FontFamilyRef(String name) {
    this.name = name;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof FontFamilyRef && Objects.equals(((FontFamilyRef) other).name, name);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(name);
  }
}
