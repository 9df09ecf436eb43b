/*
 * Defers building a two-argument log text until get() runs. Kinds 0 and 1 pass a reader name plus
 * a state map or a ReaderState to the status-change handler. Any other kind treats first as the
 * transmit handler and second as its I/O request, so both arguments must match the chosen branch's
 * casts.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import java.util.HashMap;

import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.state.ReaderState;
import ru.ralvitor.shared.utility.LazyString;

// Lazily built log message with two arguments; kind selects the message
public final class LazyStatusChangeText implements LazyString {
    public final int kind;
    public final Object first;
    public final Object second;

    public LazyStatusChangeText(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final String get() {
        switch (kind) {
            case 0:
                return GetStatusChangeMethodHandler.buildCurrentStateText((String) first, (HashMap) second);
            case 1:
                return GetStatusChangeMethodHandler.buildReaderStateText((String) first, (ReaderState) second);
            default:
                return ((TransmitMethodHandler) first).buildSendText((Handle.ScardIoRequest) second);
        }
    }
}
