/*
 * An AtomicBoolean that close sets for good, after which throwIfClosed's check throws
 * IllegalStateException from any thread.
 */
package ru.ralvitor.shared.utility

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Remembers that its owner was closed; every later use of the owner throws.
 */
class CloseChecker {
    private val closed = AtomicBoolean(false)

    fun close() {
        closed.set(true)
    }

    fun throwIfClosed() {
        check(!closed.get()) { "Object is closed" }
    }
}
