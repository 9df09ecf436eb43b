/*
 * Adapts an Android IsoDep tag to the PC/SC reader abstraction. Construction injects a physical
 * reader, marks a card as inserted and starts a connection coroutine. Transmitters opened from the
 * physical reader connect the tag, send APDUs through transceive and close it. Every tag call runs
 * under an OwnedLock on the shared lock state. Registered listeners hear before and after each
 * transmit, and on disconnect, which is raised when a transmit loses the tag or times out, or from
 * the watchdog callback during a reconnect check.
 */
package ru.ralvitor.rtcore.nfc

import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException
import ru.ralvitor.rtcore.exception.pcsc.NfcException
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException
import ru.ralvitor.rtcore.reader.AbstractPcscReader
import ru.ralvitor.rtcore.reader.PhysicalReader
import ru.ralvitor.rtcore.reader.card.Apdu
import ru.ralvitor.shared.utility.HangWatchdog
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.OwnedLock

/**
 * NFC Pcsc.
 *
 * NFC конкретизация для Pcsc ридера.
 */
class NfcPcscReader @Throws(
    InternalErrorException::class,
    InvalidHandleException::class,
    NfcException::class,
    ReaderUnavailableException::class
) constructor(
    lockState: OwnedLock.LockState,
    val protocol: IsoDep,
    mainScope: CoroutineScope
) : AbstractPcscReader<NfcPcscReader.NfcPhysicalReader>() {

    /**
     * Lock owners with timeouts in milliseconds. TRANSMIT gets 20 * 60 * 1000 = 1,200,000 ms (20
     * minutes), the same value connect sets as the IsoDep timeout, while the short tag operations
     * get 500 ms.
     */
    enum class Owners(override val timeoutMillis: Long) : OwnedLock.Owner {
        CLOSE(500),
        CONNECT(500),
        TRANSMIT(20 * 60 * 1000),
        IS_NFC_TAG_OUT_OF_RANGE(500)
    }

    /**
     * Only onReaderDisconnected must be implemented; the transmit hooks default to doing nothing.
     */
    interface Listener {
        fun beforeTransmit(reader: NfcPcscReader) {}
        fun onTransmitFinished(reader: NfcPcscReader) {}
        fun onReaderDisconnected(reader: NfcPcscReader)
    }

    override fun getReaderNamePrefix(): String? = "Aktiv Ralvitor ECP NFC"

    /**
     * A copy-on-write list lets notify and setDisconnected iterate over a snapshot while another
     * thread adds a listener.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    private fun notify(block: Listener.() -> Unit) {
        for (listener in listeners) {
            listener.apply(block)
        }
    }

    fun addListener(listener: Listener) {
        // addIfAbsent keeps a listener registered at most once, so it is not notified twice per
        // event.
        listeners.addIfAbsent(listener)
    }

    /**
     * Hands the NfcPhysicalReader, built from the same lock state and IsoDep, to the base class,
     * then passes it to NfcConnectionCoroutine together with this reader and the main scope.
     */
    init {
        injectPhysicalReader(NfcPhysicalReader(lockState, protocol, mainScope))
        insertCard()
        NfcConnectionCoroutine(mPhysicalReader as NfcPhysicalReader, this, mainScope)
    }

    /**
     * Builds a HangWatchdog with a 500 ms value whose callback logs the event and reports the
     * reader disconnected. Callers wrap the blocking IsoDep work in use.
     */
    private fun runNfcApiWatchdog(scope: CoroutineScope) = HangWatchdog(scope, 500L) {
        Logger.i(NfcPcscReader::class.simpleName, LazyNfcEventText(0, this@NfcPcscReader))
        setDisconnected()
    }

    /**
     * Logs and tells every listener the reader is gone. It keeps no state of its own, so calling
     * it twice notifies twice.
     */
    fun setDisconnected() {
        NfcPcscReader::class.simpleName.let {
            Logger.i(it, LazyNfcText(2))
        }
        listeners.forEach { it.onReaderDisconnected(this) }
    }

    companion object {
        @JvmStatic
        fun disconnectMessage() = "Nfc card disconnect detected"

        @JvmStatic
        fun describeHungReader(reader: NfcPcscReader) = "Disconnecting hung NFC reader $reader"
    }

    inner class NfcPhysicalReader(
        private val lockState: OwnedLock.LockState,
        private val protocol: IsoDep,
        private val scope: CoroutineScope
    ) : PhysicalReader {

        /**
         * Returns true when the tag can not be reached: the keep-alive APDU or the reconnect failed.
         */
        fun isNfcTagOutOfRange(maintainConnection: Boolean): Boolean {
            // Any exception from the lock, the keep-alive APDU or the reconnect becomes true
            // through isFailure; success returns false.
            return runCatching {
                OwnedLock(Owners.IS_NFC_TAG_OUT_OF_RANGE, lockState).use {
                    if (protocol.isConnected) {
                        if (maintainConnection) {
                            maintainConnection()
                        }
                    } else {
                        // A disconnected tag is reconnected under the watchdog, and protocol.use
                        // closes IsoDep again once connect returns, so this check leaves no
                        // connection open.
                        runNfcApiWatchdog(scope).use {
                            protocol.use {
                                connect(maintainConnection)
                            }
                        }
                    }
                }
            }.isFailure
        }

        private fun innerTransmit(apdu: ByteBuffer): ByteBuffer {
            notify { beforeTransmit(this@NfcPcscReader) }
            try {
                // transceive needs a byte array, and array() throws on a read-only buffer. Such an
                // APDU is therefore copied into a new heap buffer of limit() bytes: a 5-byte
                // read-only APDU becomes a new 5-byte array.
                val buffer = if (apdu.isReadOnly) {
                    ByteBuffer.allocate(apdu.limit()).put(apdu)
                } else {
                    apdu
                }

                // Only the transceive call is held under the TRANSMIT lock; the listener hooks run
                // outside it.
                val response = OwnedLock(Owners.TRANSMIT, lockState).use {
                    protocol.transceive(buffer.array())
                }
                return ByteBuffer.wrap(response)
            } finally {
                // The finally block makes onTransmitFinished follow every beforeTransmit, even
                // when transceive throws.
                notify { onTransmitFinished(this@NfcPcscReader) }
            }
        }

        private fun connect(maintainConnection: Boolean) {
            OwnedLock(Owners.CONNECT, lockState).use {
                protocol.setTimeout(20 * 60 * 1000)
                protocol.connect()
                if (maintainConnection) {
                    maintainConnection()
                }
            }
        }

        /**
         * NFC Transmitter.
         *
         * Транспортер поверх NFC соединения.
         */
        inner class NfcTransmitter @Throws(NfcException::class) constructor() : PhysicalReader.Transmitter {

            @Throws(NfcException::class)
            private fun <R> runDisconnecting(block: () -> R): R {
                // Any failure is rethrown as NfcException. Only TagLostException and
                // TimeoutException also report the reader disconnected first.
                try {
                    return block()
                } catch (e: Exception) {
                    when (e) {
                        is TagLostException, is TimeoutException -> setDisconnected()
                    }
                    throw NfcException(e)
                }
            }

            @Throws(NfcException::class)
            override fun transmit(apdu: Apdu): ByteBuffer = runDisconnecting {
                innerTransmit(apdu.asByteBuffer())
            }

            /**
             * Constructing a transmitter connects the tag and sends the keep-alive APDU, so
             * openTransmitter throws NfcException if the tag cannot be reached.
             */
            init {
                runDisconnecting {
                    connect(true)
                }
            }

            @Throws(NfcException::class)
            override fun close() {
                runDisconnecting {
                    // Closes IsoDep under the CLOSE owner; a failure here is wrapped the same way
                    // as a transmit failure.
                    OwnedLock(Owners.CLOSE, lockState).use {
                        protocol.close()
                    }
                }
            }
        }

        @Throws(NfcException::class)
        override fun openTransmitter(): NfcTransmitter {
            return NfcTransmitter()
        }

        private fun maintainConnection() {
            // Keep-alive is a GET DATA APDU built from the bytes shown. It is sent through
            // innerTransmit, so listeners see it like any other transmit, and its response is
            // discarded.
            val maintainConnectionApdu = Apdu.t1(
                0x00,
                Apdu.Ins.GET_DATA.int,
                0x5F,
                0x52
            )
            innerTransmit(maintainConnectionApdu.asByteBuffer())
        }
    }
}
