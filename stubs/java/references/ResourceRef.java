// Stand-in for Fresco's CloseableReference: a reference to a cached value.
package references;

public class ResourceRef {
  public final Object value;

  public ResourceRef(Object value) {
    this.value = value;
  }
}
