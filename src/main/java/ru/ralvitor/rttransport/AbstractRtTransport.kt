/*
 * Each transport operation has an internal do* step, which the lifecycle classes call directly
 * without going through the public entry points.
 */
package ru.ralvitor.rttransport

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Base of the transport: the public calls check whether the process lifecycle manages the transport,
 * the `do*` ones do the work and are also called by [RtTransportProcessLifecycleObserver] and
 * [RtTransportNfcLifecycleCallbacks].
 */
public abstract class AbstractRtTransport : RtTransport {
    internal abstract fun doInitialize(context: Context, initParameters: InitParameters): Boolean

    internal abstract fun doFinalize(context: Context)

    /**
     * RtTransportNfcLifecycleCallbacks ignores the Boolean results of this method and of the other
     * NFC steps.
     */
    internal abstract fun doEnableNfcForegroundDispatch(activity: Activity): Boolean

    internal abstract fun doDisableNfcForegroundDispatch(activity: Activity): Boolean

    internal abstract fun doHandleNfcIntent(intent: Intent): Boolean
}
