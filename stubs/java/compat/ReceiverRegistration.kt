// Stand-in for androidx.core's ContextCompat.registerReceiver with RECEIVER_NOT_EXPORTED, under the
// extension name the files call.
package compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

fun Context.registerReceiverNotExported(receiver: BroadcastReceiver, filter: IntentFilter): Intent? =
    ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
