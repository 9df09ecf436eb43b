/*
 * Defers building an NFC log text until get() runs. Kind chooses between a hung-reader
 * description, a message for a tag that could not be added, and a message for a received intent.
 * The value must have the type that branch casts to.
 */
package ru.ralvitor.rtcore.nfc;

import android.content.Intent;
import android.nfc.Tag;

import ru.ralvitor.shared.utility.LazyString;

// Lazily built NFC log message with one argument; kind selects the message
public final class LazyNfcEventText implements LazyString {
    public final int kind;
    public final Object value;

    public LazyNfcEventText(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final String get() {
        switch (kind) {
            case 0:
                return NfcPcscReader.describeHungReader((NfcPcscReader) value);
            case 1:
                return NfcPcscReaderManager.cannotAddTagMessage((Tag) value);
            default:
                return NfcPcscReaderManager.onReceiveMessage((Intent) value);
        }
    }
}
