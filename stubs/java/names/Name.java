// Stand-in for kotlin-reflect's Name: a simple identifier.
package names;

public final class Name {
  private final String name;

  public Name(String name) {
    this.name = name;
  }

  public String asString() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    // Ignores the library's special-name flag.
    return o instanceof Name && ((Name) o).name.equals(name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }
}
