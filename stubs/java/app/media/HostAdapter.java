// Stand-in for androidx.core's SoftwareKeyboardControllerCompat (renamed), handing on to it.
package app.media;

import android.view.View;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class HostAdapter {
  public final SoftwareKeyboardControllerCompat controller;

  public HostAdapter(View view) {
    controller = new SoftwareKeyboardControllerCompat(view);
  }
}
