package ru.ralvitor.rtcore.reader.state

import ru.ralvitor.rtcore.reader.PcscReader

/**
 * A reader's new state bits, sent to its state listeners.
 */
data class ReaderStateEvent(@JvmField val reader: PcscReader, @JvmField val state: Int)
