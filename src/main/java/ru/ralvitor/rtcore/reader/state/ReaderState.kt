package ru.ralvitor.rtcore.reader.state

import java.nio.ByteBuffer

/**
 * One reader's entry of an SCardGetStatusChange answer: its ATR and event state bits.
 */
class ReaderState(
    @JvmField val name: String,
    @JvmField val atr: ByteBuffer,
    @JvmField var state: Int
)
