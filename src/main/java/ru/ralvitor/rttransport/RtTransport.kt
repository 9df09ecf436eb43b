/*
 * Declares the calls an application makes on the transport. attachToLifecycle takes the same
 * InitParameters as initialize. The NFC filter and tech-list getters return the array shapes that
 * NfcAdapter.enableForegroundDispatch expects.
 */
package ru.ralvitor.rttransport

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Public API of the token transport: initialization, by hand or following the process lifecycle,
 * NFC foreground dispatch, and the PC/SC readers it serves.
 */
public interface RtTransport {
    /**
     * A PC/SC reader, known by its name.
     */
    public data class PcscReader(val name: String)

    /**
     * Notified when a reader appears or disappears. Adding returns a Boolean, while removing
     * returns nothing.
     */
    public interface PcscReaderObserver {
        public fun onReaderAdded(reader: PcscReader)

        public fun onReaderRemoved(reader: PcscReader)
    }

    public fun initialize(context: Context, initParameters: InitParameters): Boolean

    /**
     * This is an ordinary method that takes a Context, and is separate from Object.finalize().
     */
    public fun finalize(context: Context): Boolean

    public fun attachToLifecycle(application: Application, useAutoNfcHandling: Boolean, initParameters: InitParameters): Boolean

    public fun detachFromLifecycle(application: Application): Boolean

    public fun enableNfcForegroundDispatch(activity: Activity): Boolean

    public fun disableNfcForegroundDispatch(activity: Activity): Boolean

    public fun handleNfcIntent(intent: Intent): Boolean

    public fun getNfcIntentFilters(): Array<IntentFilter>

    public fun getNfcTagTechLists(): Array<Array<String>>

    public fun addPcscReaderObserver(observer: PcscReaderObserver): Boolean

    public fun removePcscReaderObserver(observer: PcscReaderObserver)
}
