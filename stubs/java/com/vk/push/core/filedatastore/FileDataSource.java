// Stand-in for the VK push SDK's FileDataSource: a file in the app's files directory, created if
// missing.
package com.vk.push.core.filedatastore;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public class FileDataSource {
  private final File file;

  public FileDataSource(File file) {
    this.file = file;
  }

  public static File _access$getOrCreateFile(FileDataSource source) {
    try {
      source.file.getParentFile().mkdirs();
      source.file.createNewFile();
      return source.file;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
