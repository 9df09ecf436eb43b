/*
 * Holds the intent filter and NDEF data string that the NFC reader manager matches against. It
 * also has a Context extension that yields the default NfcAdapter only when the NFC permission is
 * held, plus the texts for its warnings.
 */
@file:JvmName("NfcPcscReaderManagerKt")

package ru.ralvitor.rtcore.nfc

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.nfc.NfcAdapter
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.hasPermission

internal const val RALVITOR_NDEF_DATA = "vnd.android.nfc://ext/ralvitor.ru:service"

internal val INTENT_FILTER = IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)

/**
 * Returns null, with a warning, both when the permission is missing and when the device reports no
 * adapter; callers cannot tell these cases apart from the result.
 */
val Context.nfcAdapter: NfcAdapter?
    get() {
        if (hasPermission(Manifest.permission.NFC)) {
            return NfcAdapter.getDefaultAdapter(this).also {
                if (it == null) {
                    Logger.w(NfcPcscReaderManager::class.qualifiedName, LazyNfcText(3))
                }
            }
        } else {
            Logger.w(NfcPcscReaderManager::class.qualifiedName, LazyNfcText(4))
            return null
        }
    }

internal fun nfcAdapterNotFoundMessage() = "Ralvitor will not be reachable via NFC: NfcAdapter not found"

internal fun nfcPermissionMissingMessage() =
    "Ralvitor will not be reachable via NFC: ${Manifest.permission.NFC} is not granted"
