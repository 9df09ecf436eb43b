/*
 * Defers building one of five fixed NFC log texts until get is called, choosing it by the int
 * kind; the texts come from functions in the NFC reader classes.
 */
package ru.ralvitor.rtcore.nfc;

import ru.ralvitor.shared.utility.LazyString;

// Lazily built NFC log message without arguments; kind selects the message
public final class LazyNfcText implements LazyString {
    /**
     * Only selects a fixed message, as no value is carried.
     */
    public final int kind;

    /**
     * No range check here: any int is accepted and only changes which text get returns.
     */
    public LazyNfcText(int kind) {
        this.kind = kind;
    }

    @Override
    public final String get() {
        // Kinds 0 to 3 map to their own messages; any other value, negative included, yields the
        // missing-permission message.
        switch (kind) {
            case 0:
                return NfcConnectionCoroutineKt.discoverMessage();
            case 1:
                return NfcConnectionCoroutineKt.idleMessage();
            case 2:
                return NfcPcscReader.disconnectMessage();
            case 3:
                return NfcPcscReaderManagerKt.nfcAdapterNotFoundMessage();
            default:
                return NfcPcscReaderManagerKt.nfcPermissionMissingMessage();
        }
    }
}
