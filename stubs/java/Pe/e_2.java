// Stand-in for okio's ResourceFileSystem zip predicate: class files are left out.
package Pe;

import kotlin.jvm.functions.Function1;

import okio.internal.ZipEntry;

public final class e_2 implements Function1<ZipEntry, Boolean> {
  public static final e_2 Y = new e_2();

  @Override
  public Boolean invoke(ZipEntry entry) {
    return !entry.getCanonicalPath().name().toLowerCase().endsWith(".class");
  }
}
