/*
 * Polls an NFC physical reader on two tickers and marks the PC/SC reader disconnected once the tag
 * reports out of range. A job in mainScope runs both collectors on Dispatchers.Default: the
 * short-period one checks with false, the long-period one with true. The object registers itself
 * as a listener of the reader when it is built. The job is cancelled before each transmit and on
 * disconnect, and a fresh job is started after each transmit, so polling is paused during
 * exchanges.
 */
package ru.ralvitor.rtcore.nfc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.tickerFlow

class NfcConnectionCoroutine internal constructor(
    private val physicalReader: NfcPcscReader.NfcPhysicalReader,
    private val reader : NfcPcscReader,
    private val mainScope: CoroutineScope
) : NfcPcscReader.Listener
{
    private val discoveryTicker = tickerFlow(INTERCARD_WORK_TIME)
    private val idleConnectionTicker = tickerFlow(IDLE_TIME)

    // Created after the tickers, since the launched job reads them
    private var tickersJob = mainScope.launch()
    {
        startTickers()
    }

    private suspend fun startTickers()
    {
        withContext(Dispatchers.Default)
        {
            // Both collectors are children of this withContext block, so cancelling tickersJob
            // stops both.
            launch()
            {
                discoveryTicker.collect()
                {
                    Logger.d(NfcConnectionCoroutine::class.simpleName, LazyNfcText(0))
                    if (physicalReader.isNfcTagOutOfRange(false))
                        reader.setDisconnected()
                }
            }

            launch()
            {
                idleConnectionTicker.collect()
                {
                    Logger.d(NfcConnectionCoroutine::class.simpleName, LazyNfcText(1))
                    if (physicalReader.isNfcTagOutOfRange(true))
                        reader.setDisconnected()
                }
            }
        }
    }

    init
    {
        reader.addListener(this)
    }

    // Restarting makes both periods count from the end of the last exchange. The old job is
    // cancelled first so only one pair of tickers runs; callers on other threads take turns.
    @Synchronized
    override fun onTransmitFinished(reader: NfcPcscReader)
    {
        tickersJob.cancel()
        tickersJob = mainScope.launch()
        {
            startTickers()
        }
    }

    @Synchronized
    override fun onReaderDisconnected(reader: NfcPcscReader)
    {
        // The tickers stay stopped until a later onTransmitFinished starts them again.
        tickersJob.cancel()
    }

    @Synchronized
    override fun beforeTransmit(reader: NfcPcscReader)
    {
        // Polling stays off from here until onTransmitFinished.
        tickersJob.cancel()
    }

    private companion object
    {
        private const val INTERCARD_WORK_TIME = 1000L
        private const val IDLE_TIME = 55000L
    }
}

internal fun discoverMessage() = "Discover NFC card"

internal fun idleMessage() = "Maintaining idle NFC connection"
