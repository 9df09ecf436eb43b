/*
 * InsetsObserver calls onInsets with the view and with the insets already converted to
 * WindowInsetsCompat.
 */
package app.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Told of the insets each time the observed view receives them.
 */
public interface InsetsListener {

  void onInsets(View view, WindowInsetsCompat insets);
}
