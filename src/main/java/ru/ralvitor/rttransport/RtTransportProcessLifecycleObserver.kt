/*
 * Ties the transport's lifetime to a lifecycle: every onStart calls doInitialize with the
 * application and the same fixed init parameters, and every onStop calls doFinalize, so the two
 * always come in pairs.
 */
package ru.ralvitor.rttransport

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Initializes the transport with [initParameters] when the process starts and finalizes it when the
 * process stops.
 */
internal class RtTransportProcessLifecycleObserver(
    private val application: Application,
    private val transport: AbstractRtTransport,
    private val initParameters: InitParameters,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        transport.doInitialize(application, initParameters)
    }

    override fun onStop(owner: LifecycleOwner) {
        transport.doFinalize(application)
    }
}
