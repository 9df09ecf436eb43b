package ru.ralvitor.rtcore.reader.state

import java.util.Observable

// Marks itself as changed before each notification, so every call reaches the observers
class CancelNotifier : Observable() {

    /**
     * Synchronized so each setChanged call pairs with its own notification.
     */
    @Synchronized
    override fun notifyObservers(data: Any) {
        setChanged()
        super.notifyObservers(data)
    }
}
