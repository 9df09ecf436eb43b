/*
 * Per-card share-mode accounting: open and close move a holder count up and down and report the
 * resulting Mode, reopen changes the mode of a card already held, and resetOpenCounter drops every
 * holder at once.
 */
package ru.ralvitor.rtcore.reader.card;

import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.exception.pcsc.UnexpectedException;
import ru.ralvitor.rtcore.handle.Handle;

/**
 * Share-mode bookkeeping of a card: how many handles hold it and whether one holds it alone.
 */
public interface AccessMode {
    enum Mode {
        NOT_IN_USE,
        SHARED_SINGLE,
        SHARED_MULTIPLE,
        EXCLUSIVE;

        /**
         * NOT_IN_USE has no share mode, so this throws IllegalStateException for it; callers may
         * only ask while the card is held.
         */
        public Handle.ShareMode asShareMode() {
            switch (this) {
                case EXCLUSIVE:
                    return Handle.ShareMode.EXCLUSIVE;
                case SHARED_SINGLE:
                case SHARED_MULTIPLE:
                    return Handle.ShareMode.SHARED;
                default:
                    throw new IllegalStateException("No share mode for " + this);
            }
        }
    }

    /**
     * One more handle takes the card; returns the mode after it.
     */
    Mode open(Handle.ShareMode shareMode) throws SharingViolationException;

    /**
     * One handle lets the card go; returns the mode after it.
     */
    Mode close() throws UnexpectedException;

    /**
     * A handle that already holds the card asks for another share mode.
     */
    void reopen(Handle.ShareMode shareMode) throws SharingViolationException, UnexpectedException;

    Mode getMode();

    /**
     * In AccessModeImpl this clears the count and returns the mode to NOT_IN_USE without checks or
     * close calls.
     */
    void resetOpenCounter();
}
