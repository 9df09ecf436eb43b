package ru.ralvitor.rtcore.network.api;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import lombok.SneakyThrows;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;

/**
 * Holds the open card handles of one Api, keyed by the id handed to the client.
 */
public class ScardContext implements Closeable {
    /**
     * Starts at 1 and is shared by every instance, so each context in the process gets a distinct
     * id.
     */
    private static final AtomicLong gNextId = new AtomicLong();
    private final long mId;
    private final Map<Integer, ScardHandle> mScardHandles = new ConcurrentHashMap();

    public ScardContext() {
        this.mId = gNextId.incrementAndGet();
    }

    @Override
    public void close() {
        // Works on a snapshot because closeScardHandle removes entries from the map while this
        // loop runs.
        Iterator it = new ArrayList(this.mScardHandles.values()).iterator();
        while (it.hasNext()) {
            // A PcscException from one handle is printed, and the remaining handles are still
            // closed.
            tryCloseScardHandle(((ScardHandle) it.next()).getId(), Handle.Disposition.Type.LEAVE_CARD);
        }
    }

    public void closeScardHandle(int i, Handle.Disposition.Type type) throws InvalidHandleException {
        // The entry is removed before closing, so the id is gone even if close throws.
        ScardHandle remove = this.mScardHandles.remove(Integer.valueOf(i));
        if (remove != null) {
            remove.getHandle().close(type);
            return;
        }
        throw new InvalidHandleException("ScardHandle not found, id: " + i);
    }

    public long getId() {
        return this.mId;
    }

    /**
     * SneakyThrows lets this throw the checked InvalidHandleException without declaring it.
     */
    @SneakyThrows
    public Handle getScardHandle(int i) {
        ScardHandle scardHandle = this.mScardHandles.get(Integer.valueOf(i));
        if (scardHandle != null) {
            return scardHandle.getHandle();
        }
        throw new InvalidHandleException("ScardHandle not found, id: " + i);
    }

    public void putScardHandle(int i, Handle handle) {
        // Replaces any handle already stored under this id without closing it.
        this.mScardHandles.put(Integer.valueOf(i), new ScardHandle(i, handle));
    }

    public void tryCloseScardHandle(int i, Handle.Disposition.Type type) {
        try {
            closeScardHandle(i, type);
        } catch (PcscException e) {
            e.printStackTrace();
        }
    }
}
