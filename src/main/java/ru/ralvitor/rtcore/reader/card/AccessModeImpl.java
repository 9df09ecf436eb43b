/*
 * Tracks the holders of one card with a count and a mode. open admits any first holder and further
 * shared holders, close counts down and recomputes the mode, and reopen switches the mode of the
 * current holders when allowed. modeFor derives every mode from the share mode and the count.
 */
package ru.ralvitor.rtcore.reader.card;

import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.exception.pcsc.UnexpectedException;
import ru.ralvitor.rtcore.handle.Handle;

/**
 * An exclusive holder shuts every other out; shared holders admit more shared ones. Not
 * synchronized: CardImpl calls it under its own monitor.
 */
public class AccessModeImpl implements AccessMode {
    private int mOpenCounter = 0;
    private Mode mMode = Mode.NOT_IN_USE;

    @Override
    public Mode open(Handle.ShareMode shareMode) throws SharingViolationException {
        // Refused when an exclusive holder exists, or when an exclusive request meets any holder:
        // two shared holders plus an EXCLUSIVE request throw, and the count and mode stay as they
        // were.
        if (mMode == Mode.EXCLUSIVE
                || (mMode != Mode.NOT_IN_USE && shareMode == Handle.ShareMode.EXCLUSIVE)) {
            throw new SharingViolationException("Card is in use, mode: " + mMode + ", requested: " + shareMode);
        }
        ++mOpenCounter;
        mMode = modeFor(shareMode, mOpenCounter);
        return mMode;
    }

    @Override
    public Mode close() throws UnexpectedException {
        if (mOpenCounter == 0) {
            throw new UnexpectedException("Card is not in use");
        }
        --mOpenCounter;
        // The remaining holders keep the current share mode: SHARED_MULTIPLE with 2 holders closes
        // to SHARED_SINGLE with 1, and EXCLUSIVE with 1 closes to NOT_IN_USE.
        mMode = mOpenCounter == 0 ? Mode.NOT_IN_USE : modeFor(mMode.asShareMode(), mOpenCounter);
        return mMode;
    }

    @Override
    public void reopen(Handle.ShareMode shareMode) throws SharingViolationException, UnexpectedException {
        if (mOpenCounter == 0) {
            throw new UnexpectedException("Card is not in use");
        }
        // A single holder may switch between shared and exclusive; with 2 or more holders only
        // SHARED is allowed, and reopen never changes the count.
        if (mOpenCounter > 1 && shareMode == Handle.ShareMode.EXCLUSIVE) {
            throw new SharingViolationException("Card is shared by " + mOpenCounter + " handles");
        }
        mMode = modeFor(shareMode, mOpenCounter);
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    @Override
    public void resetOpenCounter() {
        mOpenCounter = 0;
        mMode = Mode.NOT_IN_USE;
    }

    private static Mode modeFor(Handle.ShareMode shareMode, int openCounter) {
        if (shareMode == Handle.ShareMode.EXCLUSIVE) {
            return Mode.EXCLUSIVE;
        }
        // The count chooses between the shared modes: 1 gives SHARED_SINGLE, 2 or more give
        // SHARED_MULTIPLE.
        return openCounter > 1 ? Mode.SHARED_MULTIPLE : Mode.SHARED_SINGLE;
    }
}
