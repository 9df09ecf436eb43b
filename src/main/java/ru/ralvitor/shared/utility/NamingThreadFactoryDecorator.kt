/*
 * Wraps another ThreadFactory, lets it make each thread, then renames the thread with a counter
 * kept per decorator instance.
 */
package ru.ralvitor.shared.utility

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names each thread of the decorated factory "name-N", N counting from 1.
 */
class NamingThreadFactoryDecorator(
    private val threadFactory: ThreadFactory,
    private val name: String
) : ThreadFactory {
    private val counter = AtomicInteger()

    /**
     * incrementAndGet makes the first thread "name-1"; with name "io", the third is "io-3". Inside
     * apply, a bare name would mean the thread's own name, so the qualified this picks the
     * decorator's field.
     */
    override fun newThread(runnable: Runnable): Thread =
        threadFactory.newThread(runnable).apply { name = "${this@NamingThreadFactoryDecorator.name}-${counter.incrementAndGet()}" }

    companion object {
        @JvmStatic
        fun defaultThreadFactory(name: String): ThreadFactory =
            NamingThreadFactoryDecorator(Executors.defaultThreadFactory(), name)
    }
}
