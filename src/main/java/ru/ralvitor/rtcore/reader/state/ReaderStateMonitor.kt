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
    private val pendingEvents = mutableListOf<Pair<Observable, Any?>>()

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
        lock.withLock {
            pendingEvents.add(observable to data)
            eventCondition.signalAll()
        }
    }

    /**
     * Returns once an event came in, marking the states it changed; a negative timeout (INFINITE)
     * waits without end. Throws the PC/SC TimeoutException when the time runs out first.
     */
    fun waitForEvent(readerStates: Map<String, ReaderState>, timeout: Int) {
        val events = lock.withLock {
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
            pendingEvents.toList().also { pendingEvents.clear() }
        }
        for ((observable, data) in events) {
            when {
                observable is PnpNotifier -> readerStates[PNP_READER_NAME]?.let { it.state = it.state or STATE_CHANGED }
                data is ReaderStateEvent -> {
                    val name = try {
                        allPcscReaderManager.getReaderName(data.reader)
                    } catch (e: Exception) {
                        // The reader is already gone from the manager
                        continue
                    }
                    readerStates[name]?.let { it.state = data.state or STATE_CHANGED }
                }
            }
        }
    }

    companion object {
        const val PNP_READER_NAME = "\\\\?PnP?\\Notification"
        private const val STATE_CHANGED = 2
    }
}
