/*
 * Observable that marks itself changed before each notify, so every call reaches its observers.
 */
package ru.ralvitor.rtcore.reader.state

import java.util.Observable

// Tells the waiters on the PnP pseudo reader that a reader was added
class PnpNotifier : Observable() {

    @Synchronized
    override fun notifyObservers(data: Any) {
        setChanged()
        super.notifyObservers(data)
    }
}
