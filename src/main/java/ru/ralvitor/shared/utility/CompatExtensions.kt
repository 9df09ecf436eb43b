package ru.ralvitor.shared.utility

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Parcelable

import java.io.Serializable

/**
 * Compatible wrapper for [PackageManager.getPackageInfo] with [PackageManager.PackageInfoFlags].
 * */
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo {
    // From API 33 the flags go through PackageInfoFlags. The Int widens to Long with the same
    // value.
    return if (isAndroidAtLeast(33)) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }
}

/**
 * Compatible wrapper for [Intent.getParcelableExtra] with with type parameter
 * */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Intent.getParcelableExtraCompat(name: String): T? {
    // T is reified, so its class is known for the typed API 33 overload.
    return if (isAndroidAtLeast(33)) {
        getParcelableExtra(name, T::class.java)
    } else {
        getParcelableExtra(name)
    }
}

/**
 * Compatible wrapper for [Intent.getSerializableExtra] with two parameters as for Android API level 33+
 * */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> getSerializableExtraCompat(intent: Intent, name: String, clazz: Class<T>): T? {
    return if (isAndroidAtLeast(33)) {
        intent.getSerializableExtra(name, clazz)
    } else {
        // T is erased, so this cast is unchecked. That is why the warning is suppressed.
        intent.getSerializableExtra(name) as? T
    }
}

/**
 * Compatible wrapper for [PackageManager.resolveActivity] with [PackageManager.ResolveInfoFlags].
 * */
fun PackageManager.resolveActivityCompat(intent: Intent, flags: Int): ResolveInfo? {
    return if (isAndroidAtLeast(33)) {
        // From API 33 the flags go through ResolveInfoFlags, with the Int widened unchanged to
        // Long.
        resolveActivity(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
    } else {
        resolveActivity(intent, flags)
    }
}

/**
 * Compatible wrapper for [Intent.getParcelableExtra] with two parameters as for Android API level 33+
 * */
@Suppress("DEPRECATION")
inline fun <T : Parcelable> getParcelableExtraCompat(intent: Intent, name: String, clazz: Class<T>): T? {
    // The class is passed explicitly instead of reified, so callers can supply a Class they only
    // know at runtime.
    return if (isAndroidAtLeast(33)) {
        intent.getParcelableExtra(name, clazz)
    } else {
        intent.getParcelableExtra(name)
    }
}

/**
 * Extension form of [getParcelableExtraCompat] with the class given explicitly.
 * */
@JvmName("getParcelableExtraCompatOf")
fun <T : Parcelable> Intent.getParcelableExtraCompat(name: String, clazz: Class<T>): T? =
    getParcelableExtraCompat(this, name, clazz)
