// Stand-in for androidx.core's ContentInfoCompat / InputContentInfoCompat source: the content's description
// and where it is.
package content;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoSource {
  ClipDescription getPrimaryClipDescription();

  Uri getUri();

  Uri getCachedUri();
}
