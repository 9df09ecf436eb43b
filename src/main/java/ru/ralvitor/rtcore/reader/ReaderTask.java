/*
 * Runs one reader event on a listener: case indices 0 and 1 report an added reader by the name in
 * a ReaderData payload, and any other index reports a removal with the payload as the name.
 */
package ru.ralvitor.rtcore.reader;

public final class ReaderTask implements Runnable {
    public final int caseIndex;
    public final AllPcscReaderManager.Listener listener;
    public final Object payload;

    public ReaderTask(AllPcscReaderManager.Listener listener, Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (caseIndex) {
            case 0:
            case 1:
                listener.onReaderAdded(((AllPcscReaderManagerImpl.ReaderData) payload).readerName);
                break;

            default:
                listener.onReaderRemoved((String) payload);
        }
    }
}
