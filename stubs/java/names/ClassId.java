// Stand-in for kotlin-reflect's ClassId: a class named by its fully qualified name; equal names are equal ids.
package names;

public final class ClassId {
  public final String fqName;

  public ClassId(String fqName) {
    this.fqName = fqName;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ClassId && ((ClassId) o).fqName.equals(fqName);
  }

  @Override
  public int hashCode() {
    return fqName.hashCode();
  }

  @Override
  public String toString() {
    return fqName;
  }
}
