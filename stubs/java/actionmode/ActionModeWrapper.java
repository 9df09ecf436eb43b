// Stand-in for appcompat's SupportActionModeWrapper: shows a support action mode as a framework ActionMode.
package actionmode;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import descriptors.ActionModeBase;

public class ActionModeWrapper extends ActionMode {
  public final Context context;
  public final ActionModeBase wrapped;

  public ActionModeWrapper(Context context, ActionModeBase wrapped) {
    this.context = context;
    this.wrapped = wrapped;
  }

  @Override
  public void setTitle(CharSequence title) {
    wrapped.setTitle(title);
  }

  @Override
  public void setTitle(int resId) {
    wrapped.setTitle(context.getString(resId));
  }

  @Override
  public void setSubtitle(CharSequence subtitle) {
    wrapped.setSubtitle(subtitle);
  }

  @Override
  public void setSubtitle(int resId) {
    wrapped.setSubtitle(context.getString(resId));
  }

  @Override
  public void setCustomView(View view) {
    wrapped.setCustomView(view);
  }

  @Override
  public void invalidate() {
    wrapped.invalidate();
  }

  @Override
  public void finish() {
    wrapped.finish();
  }

  /**
   * The menu comes back as the wrapped mode gives it, unlike appcompat, which wraps the support
   * menu in a framework Menu adapter.
   */
  @Override
  public Menu getMenu() {
    return wrapped.getMenu();
  }

  @Override
  public CharSequence getTitle() {
    return wrapped.getTitle();
  }

  @Override
  public CharSequence getSubtitle() {
    return wrapped.getSubtitle();
  }

  @Override
  public View getCustomView() {
    return wrapped.getCustomView();
  }

  @Override
  public MenuInflater getMenuInflater() {
    return wrapped.getMenuInflater();
  }
}
