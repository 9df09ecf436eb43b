package ru.ralvitor.shared.utility

import java.io.Closeable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * lockState.owners is a stack whose last entry is the current owner. Re-entry by the same thread
 * pushes one more entry.
 */
class OwnedLock @Throws(InterruptedException::class, TimeoutException::class) constructor(
    newOwner: Owner,
    private val lockState: LockState
) : Closeable {
    interface Owner {
        val timeoutMillis: Long
    }

    object NoneOwner : Owner {
        override val timeoutMillis = 0L
    }

    data class OwnerData(val owner: Owner) {
        // Thread that created this record; the same thread may acquire the lock again
        val thread = Thread.currentThread()
    }

    class LockState {
        internal val lock = ReentrantLock()
        internal val ownerChangedCondition: Condition = lock.newCondition()
        internal val owners = mutableListOf<OwnerData>()
    }

    // Waits until the lock has no owner or is owned by the current thread; each wait is limited by the
    // timeout of the current owner.
    init {
        CloseableLock.lock(lockState.lock).use {
            val newOwnerData = OwnerData(newOwner)
            while (true) {
                // An empty stack counts as owned by NoneOwner, meaning free.
                val currentOwnerData = lockState.owners.lastOrNull() ?: OwnerData(NoneOwner)
                // !acting as recursive lock mechanism!
                if (currentOwnerData.owner == NoneOwner || currentOwnerData.thread == Thread.currentThread()) {
                    break
                }
                // Each wait is bounded by the current owner's timeout. A zero timeout fails at
                // once. After a signal the loop checks again, because another waiter may have
                // taken the lock first.
                if (!lockState.ownerChangedCondition.await(
                        currentOwnerData.owner.timeoutMillis,
                        TimeUnit.MILLISECONDS
                    )
                ) {
                    throw TimeoutException(
                        "$newOwnerData waiting exceeded timeout ${currentOwnerData.owner.timeoutMillis} millis for current $currentOwnerData"
                    )
                }
            }
            lockState.owners.add(newOwnerData)
            // Wakes all waiters so each can re-check the new owner.
            lockState.ownerChangedCondition.signalAll()
        }
    }

    override fun close() {
        CloseableLock.lock(lockState.lock).use {
            // Removes the last entry, so closes must come in the reverse order of acquisition. On
            // an empty stack this throws.
            lockState.owners.remove(lockState.owners.last())
            lockState.ownerChangedCondition.signalAll()
        }
    }
}
