// Stand-in for Expo modules core's AppContext: the React context and the current activity, as the
// modules see them.
package expo.modules.kotlin

import android.app.Activity
import com.facebook.react.bridge.ReactApplicationContext

class AppContext(val reactContext: ReactApplicationContext?) {
  val currentActivity: Activity?
    get() = reactContext?.currentActivity

  /** Where this context's modules' events go. */
  var eventListener: ((String, Any?) -> Unit)? = bridgeEventListener

  companion object {
    /** Where every module's events go from creation on; the bridge (here the start console) sets it. */
    @JvmStatic
    var bridgeEventListener: ((String, Any?) -> Unit)? = null
  }
}
