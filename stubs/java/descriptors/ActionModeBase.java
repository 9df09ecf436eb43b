// Stand-in for appcompat's androidx.appcompat.view.ActionMode: the support action mode that a framework
// ActionMode wraps.
package descriptors;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/**
 * Lacks appcompat ActionMode's resource-id title and subtitle overloads, its tag and its
 * title-optional hint.
 */
public abstract class ActionModeBase {
  public abstract void setTitle(CharSequence title);

  public abstract void setSubtitle(CharSequence subtitle);

  public abstract void setCustomView(View view);

  public abstract void invalidate();

  public abstract void finish();

  public abstract Menu getMenu();

  public abstract CharSequence getTitle();

  public abstract CharSequence getSubtitle();

  public abstract View getCustomView();

  public abstract MenuInflater getMenuInflater();
}
