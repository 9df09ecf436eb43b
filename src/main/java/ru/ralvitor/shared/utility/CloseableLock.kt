/*
 * The init block takes the lock before the constructor returns, so the factory call blocks until
 * the caller owns the lock, and close unlocks it exactly once per instance. The constructor is
 * private, so instances come only from lock, readLock or writeLock.
 */
package ru.ralvitor.shared.utility

import java.io.Closeable
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReadWriteLock

/**
 * Holds a lock taken at creation and releases it on close, for try-with-resources and use {}.
 */
class CloseableLock private constructor(private val lock: Lock) : Closeable {
    init {
        lock.lock()
    }

    override fun close() {
        lock.unlock()
    }

    companion object {
        @JvmStatic
        fun lock(lock: Lock) = CloseableLock(lock)

        @JvmStatic
        fun readLock(lock: ReadWriteLock) = CloseableLock(lock.readLock())

        @JvmStatic
        fun writeLock(lock: ReadWriteLock) = CloseableLock(lock.writeLock())
    }
}
