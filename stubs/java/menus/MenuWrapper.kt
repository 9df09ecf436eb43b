// Stand-in for appcompat's MenuWrapperICS: shows a support menu as a framework Menu.
package menus

import android.content.Context
import android.view.Menu

/**
 * Calls pass straight to the menu, so items it returns are not wrapped, unlike MenuWrapperICS.
 */
class MenuWrapper(val context: Context, val menu: MenuImpl) : Menu by menu
