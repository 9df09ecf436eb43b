// Stand-in for Compose UI's resource text loader: the string a resource request names.
package app.state;

import android.content.res.Resources;

import app.resource.ResourceRequest;

public final class ResourceLoader {
  public static String load(ResourceRequest request, Resources resources) {
    return resources.getString((Integer) request.value);
  }
}
