/*
 * Collects events for one status-change wait and passes them to the waiting thread. Notifier
 * threads enter through update, which turns each event into a reader name and state and queues it
 * under the lock. waitForEvent blocks on the condition until the queue is not empty or the time
 * runs out, drains it, and writes the changes into the caller's ReaderState map. Events raised
 * before subscribe are not seen, and unsubscribeAll detaches from every observable afterwards.
 */
package ru.ralvitor.rtcore.reader.state

import java.util.Observable
import java.util.Observer
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import ru.ralvitor.rtcore.exception.pcsc.TimeoutException
import ru.ralvitor.rtcore.reader.AllPcscReaderManager

/**
 * Waits for one SCardGetStatusChange call: a state event of a watched reader, a reader added
 * (PnP), SCardCancel of the same context, or the timeout.
 */
class ReaderStateMonitor(
    private val allPcscReaderManager: AllPcscReaderManager,
    private val contextId: Long
) : Observer {
    private val observables = mutableListOf<Observable>()
    private val lock = ReentrantLock()
    private val eventCondition = lock.newCondition()
    /**
     * Reader name and new state of each event; a cancel has no name.
     */
    private val pendingEvents = mutableListOf<Pair<String?, Int>>()

    fun subscribe(observable: Observable) {
        observable.addObserver(this)
        observables.add(observable)
    }

    fun unsubscribeAll() {
        observables.forEach { it.deleteObserver(this) }
        observables.clear()
    }

    override fun update(observable: Observable, data: Any?) {
        // Cancels of other contexts are not for this wait.
        if (observable is CancelNotifier && data != contextId) {
            return
        }
        // A cancel of this context, or any other data without a reader state, becomes a nameless
        // entry that ends the wait but marks no reader.
        val event: Pair<String?, Int> = when {
            // The PnP event is queued under the pseudo reader's name, so it marks only a caller
            // that watches that name.
            observable is PnpNotifier -> PNP_READER_NAME to 0
            data is ReaderStateEvent -> {
                // Looked up on the notifying thread, while a reader being removed is still known.
                val name = try {
                    allPcscReaderManager.getReaderName(data.reader)
                } catch (e: Exception) {
                    // If the name lookup throws, the event is dropped and no waiter is woken.
                    return
                }
                name to data.state
            }
            else -> null to 0
        }
        lock.withLock {
            pendingEvents.add(event)
            eventCondition.signalAll()
        }
    }

    /**
     * Returns once an event came in, marking the states it changed; a negative timeout (INFINITE)
     * waits without end. Throws the PC/SC TimeoutException when the time runs out first.
     */
    fun waitForEvent(readerStates: Map<String, ReaderState>, timeout: Int) {
        val events = lock.withLock {
            // awaitNanos returns the time left, so each wakeup re-checks the queue against the
            // remaining budget; a timeout of 0 with an empty queue throws at once.
            var nanosLeft = TimeUnit.MILLISECONDS.toNanos(timeout.toLong())
            while (pendingEvents.isEmpty()) {
                if (timeout < 0) {
                    eventCondition.await()
                } else {
                    if (nanosLeft <= 0L) {
                        throw TimeoutException("No reader event in $timeout ms")
                    }
                    nanosLeft = eventCondition.awaitNanos(nanosLeft)
                }
            }
            // Copy and clear happen under the lock, so events that arrive later stay queued for
            // the next call.
            pendingEvents.toList().also { pendingEvents.clear() }
        }
        // A reader event with state 32 for a watched reader sets its entry to 34; names missing
        // from the map, and the nameless cancel entry, change nothing.
        for ((name, state) in events) {
            val readerState = name?.let { readerStates[it] } ?: continue
            // A PnP event only marks the change; a reader event brings the reader's new state.
            readerState.state = (if (name == PNP_READER_NAME) readerState.state else state) or STATE_CHANGED
        }
    }

    companion object {
        /**
         * The PnP entry in readerStates must use exactly this key to be marked.
         */
        const val PNP_READER_NAME = "\\\\?PnP?\\Notification"
        /**
         * ORed into each changed entry; an entry with state 1 becomes 3 after a PnP event.
         */
        private const val STATE_CHANGED = 2
    }
}
