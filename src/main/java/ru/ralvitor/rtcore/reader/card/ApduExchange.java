/*
 * Sends APDUs through a PhysicalReader.Transmitter, answering two status-only replies once each:
 * 6C xx resends the command with its last byte set to xx, and 61 xx sends GET RESPONSE with Le xx.
 * receiveAtr sends GET DATA with P1 0x5F, P2 0x51 and returns the data without SW1 SW2; reset
 * sends a command with CLA 0x80 and all other fields zero. Both throw InternalErrorException
 * unless the final status is 90 00.
 */
package ru.ralvitor.rtcore.reader.card;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.reader.PhysicalReader;

public class ApduExchange {
    private static final byte RESPONSE_BYTES_AVAILABLE = (byte)0x61;
    private static final byte BAD_LENGTH_LE = (byte)0x6C;

    /**
     * Reads the last two bytes, so the response needs at least two; anything other than 90 00,
     * including 61 xx, counts as failed.
     */
    public static boolean isFailedSw(ByteBuffer response) {
        byte sw1 = response.get(response.limit() - 2);
        byte sw2 = response.get(response.limit() - 1);
        return (sw1 != (byte) 0x90 || sw2 != (byte) 0x00);
    }

    private static void checkSucceeded(ByteBuffer response) throws InternalErrorException {
        if (isFailedSw(response)) {
            byte sw1 = response.get(response.limit() - 2);
            byte sw2 = response.get(response.limit() - 1);
            throw new InternalErrorException(String.format(
                    "Command failed. Response SW1, SW2 are: 0x%02x, 0x%02x", sw1, sw2));
        }
    }

    /**
     * Only a reply of exactly two bytes is checked, and only one retry is made: the second reply
     * is returned as it is.
     */
    private ByteBuffer transmitWithoutLengthLe(
        PhysicalReader.Transmitter transmitter,
        Apdu apdu)
        throws InternalErrorException, InvalidHandleException, NfcException
    {
        ByteBuffer response = transmitter.transmit(apdu);
        if (response.limit() == 2) {
            if (response.get(0) == BAD_LENGTH_LE) {
                byte[] fixedApduAsBytes = apdu.asBytes();
                // Overwrites the command's last byte with SW2, e.g. a 6C 10 reply makes it 0x10.
                fixedApduAsBytes[fixedApduAsBytes.length - 1] = response.get(1);
                return transmitter.transmit(
                    Apdu.wrap(ByteBuffer.wrap(fixedApduAsBytes)));
            } else if (response.get(0) == RESPONSE_BYTES_AVAILABLE) {
                // GET RESPONSE asks for as many bytes as SW2 announced, e.g. 61 20 gives Le 0x20.
                return transmitter.transmit(
                    Apdu.t0t1(0x00, Apdu.Ins.GET_RESPONSE.get(), 0x00, 0x00, response.get(1)));
            }
        }
        return response;
    }

    public ByteBuffer receiveAtr(PhysicalReader.Transmitter transmitter)
        throws InternalErrorException, InvalidHandleException, NfcException
    {
        ByteBuffer response = transmitWithoutLengthLe(transmitter,
            Apdu.t0t1(0, Apdu.Ins.GET_DATA.get(), 0x5F, 0x51, 0));
        checkSucceeded(response);
        ((Buffer) response).limit(response.limit() - 2);
        // The limit was cut by two, so the slice holds only the data from the current position,
        // without SW1 SW2.
        return response.slice();
    }

    public void reset(PhysicalReader.Transmitter transmitter)
        throws InternalErrorException, InvalidHandleException, NfcException
    {
        checkSucceeded(transmitWithoutLengthLe(transmitter,
            Apdu.t0t1(0b10000000, 0, 0, 0, 0)));
    }
}
