// Stand-in for appcompat's MenuItemWrapperICS: shows a support menu item as a framework MenuItem.
package menus

import android.content.Context
import android.view.MenuItem
import menuitems.MenuItemCompat

class MenuItemWrapper(val context: Context, val item: MenuItemCompat) : MenuItem by item
