// Stand-in for OkHttp's empty byte array constant.
package app.cache;

public final class CacheDefaults {
  public static final byte[] bytes = new byte[0];
}
