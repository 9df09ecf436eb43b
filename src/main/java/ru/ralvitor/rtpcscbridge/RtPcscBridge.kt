/*
 * setAppContext stores the context, and TransportExtension forwards lifecycle attachment to the
 * RtCore instance.
 */
package ru.ralvitor.rtpcscbridge

import android.app.Application
import android.content.Context
import ru.ralvitor.rttransport.InitParameters
import ru.ralvitor.rttransport.RtCore
import ru.ralvitor.rttransport.TokenInterface

/**
 * Entry point of the PC/SC bridge: the application context the native PC/SC client reaches the
 * transport through, and the transport extension that ties it to the application's lifecycle.
 */
public object RtPcscBridge {
    /**
     * Volatile, so a context set on one thread is visible to other threads. It is null until
     * setAppContext runs.
     */
    @Volatile
    private var appContext: Context? = null

    @JvmStatic
    public fun setAppContext(context: Context) {
        // Only the application context is kept, so passing an Activity does not retain that
        // Activity.
        appContext = context.applicationContext
    }

    @JvmStatic
    public fun getTransportExtension(): TransportExtension = TransportExtension

    public object TransportExtension {
        /** Attaches RtCore to the application's lifecycle with every token interface on. */
        public fun attachToLifecycle(application: Application, useAutoNfcHandling: Boolean): Boolean =
            RtCore.instance.attachToLifecycle(application, useAutoNfcHandling, InitParameters(TokenInterface.values().toSet()))
    }
}
