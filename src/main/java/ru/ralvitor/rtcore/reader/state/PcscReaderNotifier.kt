/*
 * Forwards reader state changes to java.util observers, and stays registered as the reader's state
 * listener only while at least one observer is attached. Each forwarded event marks the observable
 * as changed first, so every event reaches all observers.
 */
package ru.ralvitor.rtcore.reader.state

import java.util.Observable
import java.util.Observer

import ru.ralvitor.rtcore.handle.Handle
import ru.ralvitor.rtcore.reader.PcscReader

// Listens to the reader's state only while it has observers
class PcscReaderNotifier(private val reader: PcscReader) : Observable(), PcscReader.StateListener {

    @Synchronized
    override fun addObserver(observer: Observer?) {
        if (countObservers() == 0) {
            reader.addStateListener(this)
        }
        super.addObserver(observer)
    }

    @Synchronized
    override fun deleteObserver(observer: Observer?) {
        super.deleteObserver(observer)
        // Checked after the removal, so the listener is dropped only when the last observer
        // leaves.
        if (countObservers() == 0) {
            reader.removeStateListener(this)
        }
    }

    @Synchronized
    override fun notifyObservers(data: Any?) {
        setChanged()
        super.notifyObservers(data)
    }

    override fun onReaderStateChanged(event: ReaderStateEvent) {
        notifyObservers(event)
    }

    // Reader resets are not passed on to the observers
    override fun onReaderReset(reader: PcscReader, sourceHandle: Handle) {
    }
}
