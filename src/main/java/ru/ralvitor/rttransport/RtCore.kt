package ru.ralvitor.rttransport

import android.app.PendingIntent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.os.Build
import android.os.PatternMatcher

/**
 * FLAG_MUTABLE exists from API 31 (S). Older versions get no flags.
 */
private val PENDING_INTENT_FLAGS = PendingIntent.FLAG_MUTABLE.takeIf {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
} ?: 0

private val NFC_FOREGROUND_DISPATCH_FILTERS = arrayOf(
    IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
        addDataScheme("vnd.android.nfc")
        addDataAuthority("ext", null)
        // Matches NDEF external-type records whose path starts with this prefix.
        addDataPath("/ralvitor.ru:service", PatternMatcher.PATTERN_PREFIX)
    })

/**
 * Each inner array is one required tech combination, so any tag exposing IsoDep matches.
 */
private val NFC_TECH_LISTS = arrayOf(
    arrayOf(IsoDep::class.java.name))

private fun InitParameters.withInterfaceEnabled(tokenInterface: TokenInterface, block: () -> Unit) {
    if (isTokenInterfaceEnabled(tokenInterface)) {
        block()
    }
}
