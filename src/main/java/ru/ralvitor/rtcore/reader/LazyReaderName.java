package ru.ralvitor.rtcore.reader;

import ru.ralvitor.shared.utility.LazyString;

/**
 * The name is fetched on each get() call, not when the object is created, so it reflects the
 * reader state at that moment.
 */
public final class LazyReaderName implements LazyString {
    @Override
    public String get() {
        return AllPcscReaderManagerImpl.getNotClosedReaderName();
    }
}
