package app.module

import android.util.Log
import androidx.core.os.bundleOf
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class RuStorePushModule : Module() {

    override fun definition() = ModuleDefinition {
        Name("RuStorePush")
        Events("onRuStoreNewToken", "onRuStoreMessage")

        OnCreate {
            Log.d(TAG, "RuStorePush module is being initialized.")

            val provider = PushProvider(
                applicationContext = appContext.reactContext
                    ?: appContext.currentActivity?.applicationContext!!
            )
            // The listener is attached before create(), so it is already in place for anything
            // create() delivers.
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

            val context = appContext.reactContext ?: appContext.currentActivity
            val intent = context?.packageManager?.getLaunchIntentForPackage(context.packageName)
            // A rustore_push_data bundle on the launch intent is forwarded as onRuStoreMessage; a
            // null anywhere in this chain only logs.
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

            // Every result other than SUCCESS resolves false.
            if (isServiceAvailable != ConnectionResult.SUCCESS) {
                promise.resolve(false)
            } else {
                promise.resolve(true)
            }
        }

        // The promise is settled by whichever listener fires, success or failure.
        AsyncFunction("getToken") { promise: Promise ->
            RuStoreUniversalPushClient.getToken()
                .addOnSuccessListener { token -> promise.resolve(token) }
                .addOnFailureListener { throwable -> promise.reject("ERR_READ_TOKEN", "Failed to read FCM token", throwable) }
        }

        OnDestroy {
            Log.d(TAG, "RuStorePush module is being destroyed.")
        }
    }

    companion object {
        /**
         * Inside the companion, this::class is the companion class, so enclosingClass gives the
         * module: "app.module.RuStorePushModule".
         */
        private val TAG = this::class.java.enclosingClass.name
    }
}
