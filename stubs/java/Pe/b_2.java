// Stand-in for okio's openZip: a read-only file system over a zip archive.
package Pe;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.FileSystem;
import okio.Path;
import okio.ZipFileSystem;
import okio.internal.ZipFilesKt;

public final class b_2 {
  public static ZipFileSystem d(Path zipPath, FileSystem fileSystem, Function1 predicate) throws IOException {
    return ZipFilesKt.openZip(zipPath, fileSystem, predicate);
  }
}
