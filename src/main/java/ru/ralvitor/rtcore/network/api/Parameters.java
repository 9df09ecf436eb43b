/*
 * Holds the single AllPcscReaderManager that every connection's PcscApi is built from. The
 * constructor rejects null, so getAllReadersManager never returns null.
 */
package ru.ralvitor.rtcore.network.api;

import java.util.Objects;

import ru.ralvitor.rtcore.reader.AllPcscReaderManager;

/**
 * What the method handlers of every connection share: the manager of all readers.
 */
public class Parameters {
    private final AllPcscReaderManager mAllReadersManager;

    public Parameters(AllPcscReaderManager allReadersManager) {
        this.mAllReadersManager = Objects.requireNonNull(allReadersManager);
    }

    public AllPcscReaderManager getAllReadersManager() {
        return this.mAllReadersManager;
    }
}
