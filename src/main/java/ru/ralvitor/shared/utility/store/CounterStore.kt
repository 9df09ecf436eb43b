/*
 * Adds a reference count on top of SingleStore. Both overrides lock the same instance monitor as
 * the parent's methods, so the count and the value change together.
 */
package ru.ralvitor.shared.utility.store

import java.util.function.Consumer
import java.util.function.Supplier

/**
 * Counts acquisitions: the value is made by the first acquire and released by the release that
 * matches the last one.
 */
class CounterStore<T>(supplier: Supplier<T>, releaser: Consumer<T>) : SingleStore<T>(supplier, releaser) {
    private var counter = 0

    /**
     * also runs only after super.acquire returns, so a supplier that throws leaves the count
     * unchanged.
     */
    @Synchronized
    override fun acquire(): T = super.acquire().also { counter++ }

    @Synchronized
    override fun release() {
        // A release with nothing acquired does nothing, so the count never drops below zero. After
        // two acquires, only the second release calls the releaser.
        if (counter > 0 && --counter == 0) {
            super.release()
        }
    }
}
