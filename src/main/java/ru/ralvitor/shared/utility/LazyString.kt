/*
 * A fun interface, so a lambda can be passed as one, and its text is built only when get runs.
 */
package ru.ralvitor.shared.utility

/**
 * Log text built only when the logger asks for it.
 */
fun interface LazyString {
    fun get(): String
}
