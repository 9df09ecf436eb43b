package ru.ralvitor.shared.utility

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Default interval between permission checks.
 */
private const val PERMISSION_CHECK_TIMEOUT_MS = 2000L

/**
 * Extension function to check if the specified permission has been granted.
 * It simply checks the self permission.
 *
 * @param permission permission to check.
 * @return true if the specified permission has been granted; false otherwise.
 */
fun Context.hasPermission(permission: String) =
    ContextCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED

/**
 * Helper function that runs provided [block] when permission is granted.
 * It leverages a timer to check whether or not the provided [permission] is granted.
 * When the [permission] is granted then the [block] will be run and the underlying coroutine will cancel.
 *
 * @param context its [Context.getApplicationContext] is used for checking on intervals if the [permission] has been granted.
 * @param permission [String] that represents the permission you want to check. For example: [Manifest.permission].
 * @param checkTimeoutMs interval between permission checks
 * @param block is the code that will be run once the [permission] is granted.
 * Note that this [block] is suspendable.
 * @return Returns the [Job] of the launched coroutine
 * that will leverage the logic to run [block] once [permission] is granted.
 */
fun CoroutineScope.runWithPermission(
    context: Context,
    permission: String,
    checkTimeoutMs: Long = PERMISSION_CHECK_TIMEOUT_MS,
    block: suspend () -> Unit
) = launch {
    // Uses the application context so the polling coroutine does not keep the given context, such
    // as an Activity, reachable.
    val appContext = context.applicationContext

    tickerFlow(checkTimeoutMs, 0L).collect {
        if (appContext.hasPermission(permission)) {
            block()
            // Cancelling the launched coroutine stops the collection, so block does not run again
            // on later ticks. If block throws, this line is never reached.
            this@launch.cancel()
        }
    }
}
