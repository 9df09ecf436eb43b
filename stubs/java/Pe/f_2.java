// Stand-in for okio's ResourceFileSystem: the class loader whose roots it serves (c), the system
// file system (d) and the root path (f).
package Pe;

import okio.FileSystem;
import okio.Path;

public class f_2 {
  public static final Path f = Path.get("/");
  public final ClassLoader c;
  public final FileSystem d;

  public f_2(ClassLoader c, FileSystem d) {
    this.c = c;
    this.d = d;
  }
}
