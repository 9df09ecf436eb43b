package ru.ralvitor.rtcore.reader;

import java.util.function.ToIntFunction;

/**
 * Stateless adapter, so one instance can be shared. Each call delegates to getReaderIndex for the
 * given reader data.
 */
public final class ReaderDataToInt implements ToIntFunction<AllPcscReaderManagerImpl.ReaderData> {
    @Override
    public int applyAsInt(AllPcscReaderManagerImpl.ReaderData readerData) {
        return AllPcscReaderManagerImpl.getReaderIndex(readerData);
    }
}
