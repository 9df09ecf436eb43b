/*
 * The contract shared by SingleStore and CounterStore: acquire and release bracket each use, and
 * get reads without creating anything.
 */
package ru.ralvitor.shared.utility.store

/**
 * Holds a value made on demand by a supplier and handed back to a releaser when it is no longer
 * needed.
 */
interface Store<T> {
    /**
     * Returns the held value, making it first if there is none.
     */
    fun acquire(): T

    /**
     * Gives up one acquisition; the value is released when the store no longer needs it.
     */
    fun release()

    /**
     * The held value; throws if there is none.
     */
    fun get(): T

    /**
     * Lets a caller test for a value before calling get, which throws when the store is empty.
     */
    fun hasValue(): Boolean
}
