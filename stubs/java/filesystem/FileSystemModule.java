// Stand-in for expo-file-system's FileSystemModule helpers used by a download.
package filesystem;

import android.net.Uri;
import android.os.Bundle;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class FileSystemModule {
  public static File toFile(Uri uri) {
    return new File(uri.getPath());
  }

  public static Bundle headersToBundle(FileSystemModule module, Map<String, String> headers) {
    Bundle bundle = new Bundle();
    for (Map.Entry<String, String> header : headers.entrySet()) {
      bundle.putString(header.getKey(), header.getValue());
    }
    return bundle;
  }

  public static String md5(FileSystemModule module, File file) throws IOException {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IOException(e);
    }
  }
}
