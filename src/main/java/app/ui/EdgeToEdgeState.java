/*
 * Keeps the latest insets in a volatile static, so a read on any thread sees the last write.
 * insetsListener ignores the view and overwrites the value on every call.
 */
package app.ui;

import androidx.core.view.WindowInsetsCompat;

/**
 * The insets last seen while edge-to-edge is on.
 */
public final class EdgeToEdgeState {

  public static volatile WindowInsetsCompat insets;

  public static final InsetsListener insetsListener = (view, windowInsets) -> insets = windowInsets;

  private EdgeToEdgeState() {
  }
}
