/*
 * Holds a transport's readers in insertion order and notifies listeners only of real changes:
 * addReader announces a reader only if the set did not hold it yet, and removeReaders announces
 * each reader it took out. The set changes under the object's monitor, while notifications run
 * after the helper has returned and released it, so listeners never run with that lock held.
 */
package ru.ralvitor.rtcore.reader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Keeps the readers a transport made; each reader added or removed once is announced once.
 */
public abstract class DefaultPcscReaderManager<T extends PcscReader> extends AbstractPcscReaderManager {
    private final Set<T> mReaders = new LinkedHashSet<>();

    public void addReader(final T reader) {
        if (addReaderHelper(reader)) {
            notifyReaderAdded(reader);
        }
    }

    public void removeReaders(final Predicate<T> predicate) {
        // A predicate that matches nothing yields an empty list and no notifications.
        for (T reader : removeReadersHelper(predicate)) {
            notifyReaderRemoved(reader);
        }
    }

    /**
     * Returns false when the reader is already kept.
     */
    protected synchronized boolean addReaderHelper(final T reader) {
        // Whether a reader is already kept is judged by its equals and hashCode.
        return mReaders.add(reader);
    }

    /**
     * Forgets the matching readers and returns them.
     */
    protected synchronized List<T> removeReadersHelper(final Predicate<T> predicate) {
        final List<T> removed = new ArrayList<>();
        for (Iterator<T> iterator = mReaders.iterator(); iterator.hasNext(); ) {
            final T reader = iterator.next();
            if (predicate.test(reader)) {
                iterator.remove();
                removed.add(reader);
            }
        }
        return removed;
    }
}
