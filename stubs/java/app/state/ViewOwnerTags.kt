// Stand-in for Compose's WindowRecomposer helpers: get is the composition context a view holds (its
// tag 0x7f0a0058); scaleFlowOf is the animator duration scale of the system settings, as a state
// flow kept current for each application context.
package app.state

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object ViewOwnerTags {
    private val scaleFlows = HashMap<Context, MutableStateFlow<Float>>()

    fun get(view: View): Any? = view.getTag(2131361880)

    @Synchronized
    fun scaleFlowOf(context: Context): StateFlow<Float> = scaleFlows.getOrPut(context) {
        val flow = MutableStateFlow(scale(context))
        // Registered at once and never unregistered, unlike Compose, which observes the setting
        // only while the flow is collected.
        context.contentResolver.registerContentObserver(
            Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE),
            false,
            object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    flow.value = scale(context)
                }
            },
        )
        flow
    }

    private fun scale(context: Context) =
        Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
}
