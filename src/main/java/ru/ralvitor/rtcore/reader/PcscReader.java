/*
 * Contract for a reader that holds a card and tells StateListeners about state changes and resets.
 * getCard declares no checked exceptions, yet AbstractPcscReader throws RemovedCardException from
 * it when no card is present; hasCard tells the two cases apart.
 */
package ru.ralvitor.rtcore.reader;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.card.Card;
import ru.ralvitor.rtcore.reader.state.ReaderStateEvent;

public interface PcscReader {
    interface StateListener {
        void onReaderStateChanged(final ReaderStateEvent readerStateEvent);
        void onReaderReset(final PcscReader pcsc_lite_card, final Handle card_handle);
    }

    void addStateListener(final StateListener listener);
    void removeStateListener(final StateListener listener);

    Card getCard();

    boolean hasCard();
    int getStatus();
    int getState();
    void closeResources() throws NfcException, InternalErrorException, ReaderUnavailableException;

    String getReaderNamePrefix();
}
