/*
 * Pairs a client-visible id with its Handle. getNextId draws from one atomic counter for the whole
 * process, so concurrent callers get distinct ids starting at 1; the constructor draws none itself
 * and takes whatever id the caller passes.
 */
package ru.ralvitor.rtcore.network.api;

import java.util.concurrent.atomic.AtomicInteger;

import ru.ralvitor.rtcore.handle.Handle;

/**
 * A card handle opened by a client, under the id handed to it. Ids come from one counter for the
 * whole process.
 */
public class ScardHandle {
    private static final AtomicInteger gNextId = new AtomicInteger();
    private final int mId;
    private final Handle mHandle;

    public ScardHandle(int id, Handle handle) {
        this.mId = id;
        this.mHandle = handle;
    }

    public static int getNextId() {
        return gNextId.incrementAndGet();
    }

    public int getId() {
        return this.mId;
    }

    public Handle getHandle() {
        return this.mHandle;
    }
}
