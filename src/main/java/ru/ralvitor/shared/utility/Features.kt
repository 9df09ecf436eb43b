/*
 * True when the device's API level is at or above sdkInt; for example, 33 passes on 34.
 */
package ru.ralvitor.shared.utility

import android.os.Build

fun isAndroidAtLeast(sdkInt: Int) = Build.VERSION.SDK_INT >= sdkInt
