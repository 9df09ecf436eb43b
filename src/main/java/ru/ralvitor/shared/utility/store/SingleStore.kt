/*
 * Holds at most one value behind the instance monitor. acquire caches what the supplier returns,
 * and release clears the field before handing the old value to the releaser.
 */
package ru.ralvitor.shared.utility.store

import java.util.function.Consumer
import java.util.function.Supplier

/**
 * Keeps one value: acquire makes it if absent, release lets it go at once, whatever the number
 * of acquisitions.
 */
open class SingleStore<T>(
    private val supplier: Supplier<T>,
    private val releaser: Consumer<T>
) : Store<T> {
    private var value: T? = null

    /**
     * A null from the supplier throws IllegalStateException and stores nothing, so the next
     * acquire calls the supplier again.
     */
    @Synchronized
    override fun acquire(): T = value ?: checkNotNull(supplier.get()) { "Supplier gave no value" }.also { value = it }

    @Synchronized
    override fun release() {
        value?.let {
            // Because the field is cleared first, a releaser that calls back into the store finds
            // it empty, and a second release finds null and does nothing.
            value = null
            releaser.accept(it)
        }
    }

    @Synchronized
    override fun get(): T = checkNotNull(value) { "Store has no value" }

    @Synchronized
    override fun hasValue() = value != null
}
