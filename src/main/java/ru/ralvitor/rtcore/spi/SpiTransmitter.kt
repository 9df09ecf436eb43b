/*
 * Exchanges APDUs with a card over an SPI transport using ISO 7816-3 T=1 blocks, plus an extended
 * CIP S-block. Construction first resynchronizes sequence numbers and then negotiates IFSD.
 * transmit splits the APDU into I-blocks and hands each to processBlock. processBlock sends
 * through sendReceiveErrorFree and recurses to acknowledge chained replies, to answer IFS, WTX and
 * ABORT requests, and to resend blocks the card rejects. These calls share the host and card
 * sequence bits, the one-shot BWT multiplier and the current T=1 parameters.
 */
package ru.ralvitor.rtcore.spi

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.nio.ByteBuffer
import ru.ralvitor.rtcore.reader.PhysicalReader
import ru.ralvitor.rtcore.reader.card.Apdu
import ru.ralvitor.rtcore.spi.device.SpiPhysicalTransport
import ru.ralvitor.rtcore.spi.tpdut1ex.Cip
import ru.ralvitor.rtcore.spi.tpdut1ex.SBlockTypeEx
import ru.ralvitor.rtcore.spi.tpdut1ex.TpduT1Ex
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ParametersT1
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.asHex
import ru.ralvitor.shared.utility.getUShort

class SpiTransmitter(private val spiTransport: SpiPhysicalTransport, ifsc: Int) :
    PhysicalReader.Transmitter, Closeable {
    /**
     * BWT multiplier from the last WTX request; the next sendReceive consumes it and it drops back
     * to 1.
     */
    private var bwtMultiplier = 1
    private var t1HostSequenceNumber = false
    /**
     * Sequence bit the next I-block from the card must carry; each accepted I-block flips it.
     */
    private var t1CardNextSequenceNumber = false
    /**
     * The lambda reads nextT1HostSequenceNumber, so each time ParametersT1 invokes it the host bit
     * toggles.
     */
    private var parametersT1 = ParametersT1({ nextT1HostSequenceNumber }, ifsc)

    /**
     * Order matters: RESYNCH resets the card's sequence state before IFSD is negotiated; a failure
     * of either throws from the constructor.
     */
    init {
        resetSequenceNumberForCard()
        negotiateIfsd()
    }

    // Returns the pending BWT multiplier and resets it to 1 for subsequent transmissions
    private val nextBwtMultiplier: Int
        get() = bwtMultiplier.also { bwtMultiplier = 1 }

    // Returns the current host sequence number and toggles it
    private val nextT1HostSequenceNumber: Boolean
        get() = t1HostSequenceNumber.also { t1HostSequenceNumber = !t1HostSequenceNumber }

    private fun negotiateIfsd() {
        val newIfsd = TpduT1Ex.IFSD
        // Two bytes in big-endian order (the ByteBuffer default). The card must echo exactly these
        // bytes, or check throws IllegalStateException.
        val newIfsdBytes = ByteBuffer.allocate(2).putShort(newIfsd.toShort()).array()
        check(
            transmitSBlock(TpduT1Ex.buildSBlock(ITpduT1.SBlockType.IFS, newIfsdBytes))
                .info
                .contentEquals(newIfsdBytes)
        ) { "IFSD was not negotiated" }
    }

    /**
     * Sends one block and handles the reply, recursing until the exchange for that block settles;
     * data from received I-blocks is appended to stream.
     */
    private fun processBlock(block: TpduT1Ex, stream: ByteArrayOutputStream) {
        val responseBlock = sendReceiveErrorFree(block)
        when (responseBlock.type) {
            ITpduT1.Type.I_BLOCK -> {
                stream.write(responseBlock.info)
                // The card's next I-block must carry the opposite bit; for example, receiving
                // false means the next one must carry true.
                t1CardNextSequenceNumber = !responseBlock.sequenceNumberBit
                // Chained response: acknowledge with an R-block carrying the expected card bit to
                // ask for the next part.
                if (responseBlock.hasMoreDataBit()) {
                    processBlock(
                        TpduT1Ex.buildRBlock(
                            ITpduT1.RBlockType.ACKNOWLEDGEMENT,
                            t1CardNextSequenceNumber
                        ),
                        stream
                    )
                }
            }

            ITpduT1.Type.R_BLOCK -> {
                val rBlockType = responseBlock.rBlockType
                // The sequence bit matches the block just sent, so the card is asking for it again
                // and the same block is resent.
                if (responseBlock.sequenceNumberBit == block.sequenceNumberBit) {
                    Logger.w(SpiTransmitter::class.simpleName) {
                        "Received R-block indicating an error, block type: $rBlockType"
                    }
                    processBlock(block, stream)
                } else {
                    // Otherwise the R-block acknowledges the sent chained block, and transmit
                    // moves on to the next I-block.
                    check(rBlockType == ITpduT1.RBlockType.ACKNOWLEDGEMENT) {
                        "Received error-free R-block with unexpected type $rBlockType"
                    }
                }
            }

            ITpduT1.Type.S_BLOCK -> {
                // Only requests from the card are expected here; an S-block response would mean
                // host and card are out of step.
                check(!responseBlock.hasResponseBit()) {
                    "Received unexpected S-block with response bit set"
                }
                val responseBlockType = responseBlock.sBlockType
                if (responseBlockType == ITpduT1.SBlockType.IFS) {
                    // Reads the card's new IFSC as unsigned 16 bits and rebuilds the parameters;
                    // the reply echoes the same info.
                    setParametersT1(ByteBuffer.wrap(responseBlock.info).getUShort().toInt())
                    processBlock(
                        TpduT1Ex.buildSBlock(responseBlockType, responseBlock.info, true),
                        stream
                    )
                } else if (responseBlockType == ITpduT1.SBlockType.WTX) {
                    // Reads the first info byte as unsigned, so 0xC8 gives 200. The multiplier
                    // applies to the very next sendReceive, the one that carries the WTX response.
                    val multiplierToConfirm = responseBlock.info.first().toInt() and 0xFF
                    bwtMultiplier = multiplierToConfirm
                    processBlock(
                        TpduT1Ex.buildSBlock(responseBlockType, responseBlock.info, true),
                        stream
                    )
                } else if (responseBlockType == ITpduT1.SBlockType.ABORT) {
                    // The abort is confirmed to the card first, and only then does the
                    // transmission fail.
                    processBlock(
                        TpduT1Ex.buildSBlock(responseBlockType, responseBlock.info, true),
                        stream
                    )
                    error("Received abort request")
                }
            }

            else -> error("Unexpected block type: ${responseBlock.type}")
        }
    }

    private fun resetSequenceNumberForCard() {
        transmitSBlock(TpduT1Ex.buildSBlock(ITpduT1.SBlockType.RESYNCH))
    }

    private fun sendReceiveErrorFree(block: TpduT1Ex): TpduT1Ex {
        // Host S-block requests go through transmitSBlock; only I-blocks, R-blocks and S-block
        // responses are allowed here.
        require(block.type != ITpduT1.Type.S_BLOCK || block.hasResponseBit()) {
            "S-block request should not be processed with this method"
        }
        val attemptCount = 3
        lateinit var nextBlock: TpduT1Ex

        // Chooses what to send after a failure. After the third attempt it throws IOException.
        // Otherwise a failed I-block or S-block is replaced by an OTHER_ERROR R-block asking the
        // card to resend, and a failed R-block is repeated as it is.
        fun getNextErrorFreeBlock(failedBlock: TpduT1Ex, attempt: Int, e: Exception): TpduT1Ex {
            Logger.w(SpiTransmitter::class.simpleName, e) { "TpduT1Ex block transmit failed, attempt $attempt" }
            if (attempt == attemptCount) {
                throw IOException("TpduT1Ex block transmit attempts are expired", e)
            }
            return when (failedBlock.type!!) {
                ITpduT1.Type.I_BLOCK, ITpduT1.Type.S_BLOCK -> {
                    Logger.v(SpiTransmitter::class.simpleName) { "Asking to retransmit block" }
                    TpduT1Ex.buildRBlock(
                        ITpduT1.RBlockType.OTHER_ERROR, t1CardNextSequenceNumber
                    )
                }
                ITpduT1.Type.R_BLOCK -> failedBlock
            }
        }

        nextBlock = block
        // Up to three sends. A transport error, a parse error, or an I-block with the wrong card
        // bit each set a new nextBlock and retry. A failure on attempt 3 throws inside
        // getNextErrorFreeBlock, so the loop never falls through.
        for (attempt in 1..attemptCount) {
            Logger.v(SpiTransmitter::class.simpleName) {
                "Sending TpduT1Ex ${nextBlock.type} ${nextBlock.rawTpdu.asHex()}"
            }
            val tpdu = try {
                spiTransport.sendReceive(nextBlock.rawTpdu, nextBwtMultiplier)
            } catch (e: SpiSendReceiveException) {
                nextBlock = getNextErrorFreeBlock(nextBlock, attempt, e)
                continue
            }
            try {
                val result = parseTpduT1Ex(tpdu)
                check(
                    result.type != ITpduT1.Type.I_BLOCK ||
                            result.sequenceNumberBit == t1CardNextSequenceNumber
                ) { "Received I-block with wrong sequence number bit: ${result.sequenceNumberBit}" }
                return result
            } catch (e: Exception) {
                nextBlock = getNextErrorFreeBlock(nextBlock, attempt, e)
            }
        }

        error("This exception should never be thrown")
    }

    private fun setParametersT1(ifsc: Int) {
        parametersT1 = ParametersT1({ nextT1HostSequenceNumber }, ifsc)
    }

    /**
     * Sends a host S-block request once, with no retries and the default BWT. The reply must be
     * the same S-block type with the response bit set.
     */
    private fun transmitSBlock(block: TpduT1Ex): TpduT1Ex {
        require(block.type == ITpduT1.Type.S_BLOCK) { "Wrong block type: $block" }

        Logger.v(SpiTransmitter::class.simpleName) { "Sending TpduT1Ex ${block.type} ${block.rawTpdu.asHex()}" }
        val sBlockResponse = parseTpduT1Ex(spiTransport.sendReceive(block.rawTpdu))

        check(sBlockResponse.sBlockType == block.sBlockType) {
            "Wrong S-block type: got ${sBlockResponse.sBlockType}, expected ${block.sBlockType}"
        }
        check(sBlockResponse.hasResponseBit()) { "Received S-block does not contain response bit" }

        return sBlockResponse
    }

    /**
     * Requests the card's CIP through the extended S-block and parses its info field.
     */
    internal fun readCip(): Cip {
        val cipSBlock = SBlockTypeEx.CIP
        val sBlockResponse = transmitSBlock(TpduT1Ex.buildSBlock(cipSBlock))
        check(sBlockResponse.sBlockType == cipSBlock) {
            "Wrong S-block type: ${sBlockResponse.sBlockType}"
        }
        check(sBlockResponse.hasResponseBit()) { "S-block does not contain response bit" }
        return parseCip(ByteBuffer.wrap(sBlockResponse.info))
    }

    override fun transmit(apdu: Apdu): ByteBuffer {
        val stream = ByteArrayOutputStream()
        // Each command I-block is fully resolved before the next is sent; response data from all
        // of them is joined in order.
        for (block in TpduT1Ex.buildIBlocks(apdu, parametersT1)) {
            processBlock(block, stream)
        }
        return ByteBuffer.wrap(stream.toByteArray())
    }

    override fun close() {
    }
}
