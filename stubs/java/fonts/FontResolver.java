// Stand-in for Compose UI's FontFamilyResolver: its typeface cache and platform loader.
package fonts;

import flow.CacheHolder;

public class FontResolver {
  public final CacheHolder holder = new CacheHolder();
  public final Loader loader = new Loader();

  /** The platform resolve interceptor around the loader. */
  public static final class Loader {
    public Object delegate = new TypefaceLoader();
  }
}
