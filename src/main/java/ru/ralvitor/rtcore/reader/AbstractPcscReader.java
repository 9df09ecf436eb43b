/*
 * Base for a reader that holds at most one Card and passes card events on to registered
 * StateListeners. injectPhysicalReader has to run before insertCard, because the card builder
 * receives the current physical reader. The builder also gets a Notifier that forwards state
 * changes and resets to every listener. Status queries read the card field under the instance
 * lock, and closeResources detaches the card before closing it.
 */
package ru.ralvitor.rtcore.reader;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.exception.pcsc.RemovedCardException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.card.Card;
import ru.ralvitor.rtcore.reader.state.ReaderStateEvent;

public abstract class AbstractPcscReader<R extends PhysicalReader> implements PcscReader {
    public interface Notifier {
        void notifyStateChanged(ReaderStateEvent readerStateEvent);
        void notifyReset(Handle handle);
    }

    private Card mCard;
    protected R mPhysicalReader;
    private final CopyOnWriteArraySet<StateListener> mListeners = new CopyOnWriteArraySet<>();

    public void injectPhysicalReader(final R physicalReader) {
        // Null is rejected, so a reader can never be wired without a physical reader.
        mPhysicalReader = Objects.requireNonNull(physicalReader);
    }

    public void insertCard()
            throws NfcException, InternalErrorException, InvalidHandleException, ReaderUnavailableException {
        // If build() throws any of the declared exceptions, the assignment does not happen and
        // mCard keeps its previous value.
        mCard = new Card.Builder(this, mPhysicalReader, new Notifier() {
            @Override
            public void notifyStateChanged(ReaderStateEvent readerStateEvent) {
                for (StateListener listener : mListeners) {
                    // A null event throws at the first listener, so no listener receives it; with
                    // no listeners registered, a null event goes unnoticed.
                    listener.onReaderStateChanged(Objects.requireNonNull(readerStateEvent));
                }
            }

            @Override
            public void notifyReset(Handle handle) {
                for (StateListener listener : mListeners) {
                    listener.onReaderReset(AbstractPcscReader.this, handle);
                }
            }
        }).build();
    }

    @Override
    public synchronized Card getCard() {
        try {
            final Card card = mCard;
            if (card == null) {
                // The exception leaves through sneakyThrow, so callers get RemovedCardException
                // even though getCard declares no checked exceptions.
                throw new RemovedCardException("No card in reader");
            }
            return card;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public synchronized int getStatus() {
        return hasCard() ? 5 : 2;
    }

    @Override
    public synchronized boolean hasCard() {
        return mCard != null;
    }

    @Override
    public synchronized int getState() {
        final Card card = mCard;
        return (card != null) ? card.getState() : 9;
    }

    @Override
    public void addStateListener(final StateListener listener) {
        mListeners.add(Objects.requireNonNull(listener));
    }

    @Override
    public void removeStateListener(final StateListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void closeResources() throws NfcException, InternalErrorException, ReaderUnavailableException {
        final Card card;
        // The field is read and cleared under the lock, so of two concurrent callers only one gets
        // the card to close. close() itself runs outside the lock, so a slow close does not block
        // getCard or hasCard.
        synchronized (this) {
            card = mCard;
            if (card != null) {
                mCard = null;
            }
        }
        if (card != null) {
            card.close();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
