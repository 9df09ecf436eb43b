// Stand-in for Fresco's CacheKey: names one cached frame.
package keys;

public class CacheKey {
  public final String name;

  public CacheKey(String name) {
    this.name = name;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CacheKey && ((CacheKey) o).name.equals(name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }
}
