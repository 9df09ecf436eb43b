/*
 * A cold flow, so each collector runs its own loop; delay takes milliseconds and suspends in a
 * cancellable way, which is what ends the endless loop. With tickerFlow(1000, 0), ticks come at
 * about 0, 1000 and 2000 ms.
 */
package ru.ralvitor.shared.utility

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits Unit after initialDelay, then every period, until the collector is cancelled.
 */
fun tickerFlow(period: Long, initialDelay: Long = period): Flow<Unit> = flow {
    delay(initialDelay)
    while (true) {
        emit(Unit)
        delay(period)
    }
}
