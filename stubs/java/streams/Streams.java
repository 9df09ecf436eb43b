// Stand-in for Okio's sink(File) and buffer(Sink).
package streams;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Streams {
  private Streams() {
  }

  public static OutputStream fileSink(File file) throws IOException {
    return new FileOutputStream(file);
  }

  public static BufferedOutputStream buffer(OutputStream sink) {
    return new BufferedOutputStream(sink);
  }
}
