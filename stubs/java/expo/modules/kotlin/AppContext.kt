// Stand-in for Expo modules core's AppContext: the React context and the current activity, as the
// modules see them.
package expo.modules.kotlin

import android.app.Activity
import com.facebook.react.bridge.ReactApplicationContext

class AppContext(val reactContext: ReactApplicationContext?) {
  val currentActivity: Activity?
    get() = reactContext?.currentActivity

  /** Where modules' events go; the bridge (here the start console) sets it. */
  var eventListener: ((String, Any?) -> Unit)? = null
}
