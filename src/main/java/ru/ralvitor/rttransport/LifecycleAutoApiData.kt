package ru.ralvitor.rttransport

import android.app.Application

/**
 * Helper class that stores data required to initialize Auto API using [RtTransportProcessLifecycleObserver]
 * and [RtTransportNfcLifecycleCallbacks]
 */
private data class LifecycleAutoApiData(
    val application: Application,
    val processLifecycleObserver: RtTransportProcessLifecycleObserver,
    val nfcLifecycleCallbacks: RtTransportNfcLifecycleCallbacks?,
)
