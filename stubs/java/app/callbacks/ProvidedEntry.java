// Stand-in for Compose runtime's ProvidedValue: a composition local and the value provided for it.
package app.callbacks;

public final class ProvidedEntry {
  public final Object key;
  public final Object value;

  public ProvidedEntry(Object key, Object value) {
    this.key = key;
    this.value = value;
  }
}
