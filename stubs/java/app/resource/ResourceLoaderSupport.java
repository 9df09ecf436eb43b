// Stand-in for Compose UI's SemanticsProperties object.
package app.resource;

public final class ResourceLoaderSupport {
  public static final ResourceLoaderSupport properties = new ResourceLoaderSupport();
}
