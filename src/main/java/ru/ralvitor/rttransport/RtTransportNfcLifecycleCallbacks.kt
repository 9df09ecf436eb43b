/*
 * Acts only on resume and pause, and the other callbacks are empty. On resume, dispatch is enabled
 * first and then the activity's current intent is checked.
 */
package ru.ralvitor.rttransport

import android.app.Activity
import android.app.Application
import android.nfc.NfcAdapter
import android.os.Bundle

/**
 * Enables NFC foreground dispatch on the resumed activity and disables it when the activity pauses;
 * a tag intent the activity holds when it resumes goes to the transport.
 */
internal class RtTransportNfcLifecycleCallbacks(
    private val application: Application,
    private val transport: AbstractRtTransport,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        transport.doEnableNfcForegroundDispatch(activity)
        val intent = activity.intent
        // A null intent gives a null action, which is not in the set, so it is skipped. The intent
        // is not cleared here, so it is passed on again at each resume while the activity still
        // holds it.
        if (intent?.action in NFC_ACTIONS) {
            transport.doHandleNfcIntent(intent)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        transport.doDisableNfcForegroundDispatch(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    private companion object {
        /**
         * These are the three NfcAdapter discovery actions. Any other action, such as a launcher
         * intent, is ignored.
         */
        val NFC_ACTIONS = setOf(NfcAdapter.ACTION_NDEF_DISCOVERED, NfcAdapter.ACTION_TECH_DISCOVERED, NfcAdapter.ACTION_TAG_DISCOVERED)
    }
}
