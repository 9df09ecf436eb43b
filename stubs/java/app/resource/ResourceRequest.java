// Stand-in for a resource request: the resource id or value it asks for.
package app.resource;

public class ResourceRequest {
  public final Object value;

  public ResourceRequest(Object value) {
    this.value = value;
  }
}
