// Stand-in for Compose UI's SemanticsProperties.ContentDescription key.
package app.resource;

public final class ResourceKey {
  public static final ResourceKey KEY = new ResourceKey();
}
