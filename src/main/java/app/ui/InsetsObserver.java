/*
 * A single shared instance. attach installs one listener on a view; that listener hands each inset
 * dispatch to every registered listener and then lets the view apply the insets as it would by
 * default.
 */
package app.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the insets a view receives to every listener.
 */
public final class InsetsObserver {

  public static final InsetsObserver INSTANCE = new InsetsObserver();

  /**
   * Copy-on-write lets listeners be added or removed during a dispatch without
   * ConcurrentModificationException; each dispatch sees the list as it was when its loop began.
   */
  public static final CopyOnWriteArrayList<InsetsListener> listeners = new CopyOnWriteArrayList<>();

  private InsetsObserver() {
  }

  public final void attach(View view) {
    // Replaces any insets listener the view already had.
    view.setOnApplyWindowInsetsListener((v, insets) -> {
      for (InsetsListener listener : listeners) {
        listener.onInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets));
      }
      return v.onApplyWindowInsets(insets);
    });
  }
}
