// Stand-in for okio's Path companion: f() is String.toPath().
package L3;

import okio.Path;

public final class d_2 {
  public static Path f(String path) {
    return Path.get(path);
  }
}
