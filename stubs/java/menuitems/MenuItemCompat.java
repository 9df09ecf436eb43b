// Stand-in for androidx.core's SupportMenuItem: a menu item of the support menu.
package menuitems;

import android.view.MenuItem;

public interface MenuItemCompat extends MenuItem {
}
