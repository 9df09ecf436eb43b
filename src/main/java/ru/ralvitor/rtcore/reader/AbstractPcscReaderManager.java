/*
 * Keeps the listener set and fans reader events out to it; subclasses decide when to call
 * notifyReaderAdded and notifyReaderRemoved.
 */
package ru.ralvitor.rtcore.reader;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells its listeners, usually the AllPcscReaderManager, of readers coming and going.
 */
public abstract class AbstractPcscReaderManager implements PcscReaderManager {
    /**
     * CopyOnWriteArraySet ignores a listener added twice, and each notification loop walks a
     * snapshot, so a listener added during a notification is not called for that event.
     */
    private final CopyOnWriteArraySet<Listener> mListeners = new CopyOnWriteArraySet<>();

    @Override
    public void addListener(final Listener listener) {
        mListeners.add(Objects.requireNonNull(listener));
    }

    protected void notifyReaderAdded(final PcscReader reader) {
        for (Listener listener : mListeners) {
            listener.onReaderAdded(reader, this);
        }
    }

    protected void notifyReaderRemoved(final PcscReader reader) {
        for (Listener listener : mListeners) {
            listener.onReaderRemoved(reader);
        }
    }
}
