/*
 * Defers the reader manager's log text until get() runs. Kind 0 describes a removed reader and
 * kind 1 an added reader. Any other kind treats the value as an opened Handle, so the value must
 * match the chosen branch's cast.
 */
package ru.ralvitor.rtcore.reader;

import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.shared.utility.LazyString;

// Lazily built log message of the reader manager; kind selects the message
public final class LazyReaderEventText implements LazyString {
    public final int kind;
    public final Object value;

    public LazyReaderEventText(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final String get() {
        switch (kind) {
            case 0:
                return AllPcscReaderManagerImpl.describeRemovedReader((PcscReader) value);
            case 1:
                return AllPcscReaderManagerImpl.describeAddedReader((PcscReader) value);
            default:
                return AllPcscReaderManagerImpl.describeOpenedHandle((Handle) value);
        }
    }
}
