/*
 * Keeps a registry of opened reader Handle objects under integer ids for one context. It also
 * gives each context an id taken from a static counter. Connect registers handles with
 * putScardHandle, later calls look them up with getScardHandle, and disconnect or close removes
 * them and closes them with a disposition. The map is concurrent because different executor
 * threads reach it.
 */
package ru.ralvitor.rtcore.network.api;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import lombok.SneakyThrows;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;

public class ScardContext implements Closeable {
    /**
     * incrementAndGet starts from zero, so the first context gets id 1 and each later one gets the
     * next number.
     */
    private static final AtomicLong gNextId = new AtomicLong();
    private final long mId;
    private final Map<Integer, ScardHandle> mScardHandles = new ConcurrentHashMap<>();

    public ScardContext() {
        this.mId = gNextId.incrementAndGet();
    }

    @Override
    public void close() {
        // Iterates over a copy because each close removes its own entry from the map. Every handle
        // gets the LEAVE_CARD disposition, and a failure on one handle is printed and does not
        // stop the rest.
        for (ScardHandle scardHandle : new ArrayList<>(this.mScardHandles.values())) {
            tryCloseScardHandle(scardHandle.getId(), Handle.Disposition.Type.LEAVE_CARD);
        }
    }

    public void closeScardHandle(int id, Handle.Disposition.Type type) throws InvalidHandleException {
        // The entry is removed before the handle is closed, so a second close with the same id
        // throws InvalidHandleException instead of closing the handle again.
        ScardHandle scardHandle = this.mScardHandles.remove(id);
        if (scardHandle != null) {
            scardHandle.getHandle().close(type);
            return;
        }
        throw new InvalidHandleException("ScardHandle not found, id: " + id);
    }

    public long getId() {
        return this.mId;
    }

    /**
     * Lets the checked InvalidHandleException propagate without being declared on the method.
     */
    @SneakyThrows
    public Handle getScardHandle(int id) {
        ScardHandle scardHandle = this.mScardHandles.get(id);
        if (scardHandle != null) {
            return scardHandle.getHandle();
        }
        throw new InvalidHandleException("ScardHandle not found, id: " + id);
    }

    public void putScardHandle(int id, Handle handle) {
        this.mScardHandles.put(id, new ScardHandle(id, handle));
    }

    public void tryCloseScardHandle(int id, Handle.Disposition.Type type) {
        try {
            closeScardHandle(id, type);
        } catch (PcscException e) {
            // Failures are printed rather than thrown, so cleanup paths carry on.
            e.printStackTrace();
        }
    }
}
