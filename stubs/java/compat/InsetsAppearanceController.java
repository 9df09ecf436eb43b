// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl under its renamed members:
// c sets light navigation bars, d light status bars.
package compat;

public interface InsetsAppearanceController {
  void c(boolean light);

  void d(boolean light);
}
