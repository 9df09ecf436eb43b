// Stand-in for appcompat's SupportMenu (MenuBuilder): the support menu.
package menus;

import android.view.Menu;

public interface MenuImpl extends Menu {
}
