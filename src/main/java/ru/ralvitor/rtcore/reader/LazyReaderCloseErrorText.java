/*
 * Supplies a fixed text on demand; get returns the same constant string on every call.
 */
package ru.ralvitor.rtcore.reader;

import ru.ralvitor.shared.utility.LazyString;

/**
 * Text logged when a removed reader's resources cannot be closed.
 */
public final class LazyReaderCloseErrorText implements LazyString {
    @Override
    public String get() {
        return "Cannot close ReaderData";
    }
}
