// Stand-in for an R8 enum-ordinal helper: the ordinal of an enum value.
package camera;

public final class Ordinals {
  private Ordinals() {
  }

  public static int ordinal(Object value) {
    return ((Enum<?>) value).ordinal();
  }
}
