// Stand-in for React Native's BundleDownloader: writes a downloaded JS bundle, from a plain or a
// multipart response.
package bundles;

import com.facebook.react.devsupport.interfaces.DevBundleDownloadListener;
import devtools.BundleInfo;
import http.HttpResponse;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import util.DebugServerErrors;

public class BundleDownloader {
  public volatile Object activeCall;

  // The last part of the multipart body that has content is the bundle.
  public static void processMultipartResponse(BundleDownloader downloader, String url, HttpResponse response,
      String boundary, File outputFile, BundleInfo bundleInfo, DevBundleDownloadListener callback) throws IOException {
    String body = new String(response.body.bytes(), StandardCharsets.UTF_8);
    String bundle = null;
    for (String part : body.split("--" + boundary)) {
      int start = part.indexOf("\r\n\r\n");
      if (start >= 0 && part.length() > start + 4) {
        bundle = part.substring(start + 4).replaceAll("\r\n$", "");
      }
    }
    if (bundle == null) {
      callback.onFailure(DebugServerErrors.makeGeneric(url, "Error while reading multipart response.", "URL: " + url, null));
      return;
    }
    processBundleResult(downloader, url, response.code, response.headers, bundle.getBytes(StandardCharsets.UTF_8),
        outputFile, bundleInfo, callback);
  }

  public static void processBundleResult(BundleDownloader downloader, String url, int code, Map<String, String> headers,
      byte[] body, File outputFile, BundleInfo bundleInfo, DevBundleDownloadListener callback) throws IOException {
    // Any non-200 code gives a generic error here; React Native first parses the server's error
    // body.
    if (code != 200) {
      callback.onFailure(DebugServerErrors.makeGeneric(url, "The development server returned response error code: " + code,
          "URL: " + url, null));
      return;
    }
    if (bundleInfo != null) {
      bundleInfo.url = url;
    }
    // Writes the output file directly; React Native writes a temporary file, then renames it.
    Files.write(outputFile.toPath(), body);
    callback.onSuccess();
  }
}
