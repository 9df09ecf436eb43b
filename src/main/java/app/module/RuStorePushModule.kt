/*
 * Bridges a push provider to JavaScript as an Expo module named RuStorePush, which emits
 * onRuStoreNewToken and onRuStoreMessage events. On creation it builds a PushProvider, attaches a
 * listener that turns new tokens into a bundle under the key token and incoming messages into JSON
 * events, and then calls create(). checkAvailability reports HMS availability, and getToken is
 * handled by PushTokenFunction. WeakRefSetter runs with 0 in OnCreate and with 1 in OnDestroy.
 */
package app.module

import android.util.Log
import androidx.core.os.bundleOf
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HmsApiAvailability
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import kotlin.reflect.KType
import ru.rustore.sdk.universalpush.PushListener
import ru.rustore.sdk.universalpush.PushProvider
import ru.rustore.sdk.universalpush.RemoteMessage

class RuStorePushModule : Module() {

    override fun definition() = ModuleDefinition {
        Name("RuStorePush")
        Events("onRuStoreNewToken", "onRuStoreMessage")

        OnCreate {
            Log.d(TAG, "RuStorePush module is being initialized.")
            WeakRefSetter(this@RuStorePushModule, 0).invoke()

            val provider = PushProvider(
                applicationContext = appContext.reactContext
                    ?: appContext.currentActivity?.applicationContext!!
            )
            provider.setListener(object : PushListener {
                override fun onNewToken(token: String) {
                    this@RuStorePushModule.sendEvent("onRuStoreNewToken", bundleOf("token" to token))
                }

                override fun onMessageReceived(message: RemoteMessage) {
                    message.statsEventReceivedDelivered()
                    this@RuStorePushModule.sendEvent("onRuStoreMessage", message.toJson())
                }
            })
            provider.create()

            val intent = appContext.currentActivity?.intent
            // A rustore_push_data bundle on the intent the activity was started with is forwarded as
            // onRuStoreMessage; a null anywhere in this chain only logs.
            val message = intent?.getBundleExtra("rustore_push_data")

            if (message == null) {
                Log.d(TAG, "RuStorePush message NULL")
            } else {
                this@RuStorePushModule.sendEvent("onRuStoreMessage", message.toJson())
                Log.d(TAG, "RuStorePush message NOT NULL")
            }
        }

        AsyncFunction("checkAvailability") { promise: Promise ->
            val hmsApiAvailability = HmsApiAvailability.getInstance()
            val isServiceAvailable = hmsApiAvailability.isHuaweiMobileServicesAvailable(appContext.reactContext)

            // Any result other than SUCCESS resolves false, not just one specific error code.
            if (isServiceAvailable != ConnectionResult.SUCCESS) {
                promise.resolve(false)
            } else {
                promise.resolve(true)
            }
        }

        // The argument types for getToken come from PushClassProvider.TOKEN_PROVIDER, and the cast
        // throws if it returns something that is not a KType.
        AsyncFunction("getToken", listOf(PushClassProvider.TOKEN_PROVIDER.invoke() as KType), PushTokenFunction(1))

        OnDestroy {
            Log.d(TAG, "RuStorePush module is being destroyed.")
            WeakRefSetter(this@RuStorePushModule, 1).invoke()
        }
    }

    companion object {
        /**
         * In the companion, this::class is the Companion class, so enclosingClass yields
         * RuStorePushModule's fully qualified name.
         */
        private val TAG = this::class.java.enclosingClass.name
    }
}
