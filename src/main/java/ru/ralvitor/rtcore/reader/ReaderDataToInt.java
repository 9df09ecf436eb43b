package ru.ralvitor.rtcore.reader;

import java.util.function.ToIntFunction;

/**
 * Stateless adapter, so one instance can be shared. Each call returns the index of the given reader
 * data.
 */
public final class ReaderDataToInt implements ToIntFunction<AllPcscReaderManagerImpl.ReaderData> {
    @Override
    public int applyAsInt(AllPcscReaderManagerImpl.ReaderData readerData) {
        return readerData.index;
    }
}
