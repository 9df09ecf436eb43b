/*
 * Carries one command and answer exchange over a BtConnection. transmit writes the whole command
 * frame, reads frames until one is not a wait packet, and requires that frame's pid and packet
 * number to match the command's. read takes the fixed-size header first, checks its first byte,
 * version and protocol version, then reads the data length the header announces and checks the CRC
 * over header and data. readFully loops because one connection read may return fewer bytes than
 * asked.
 */
package ru.ralvitor.rtcore.bluetooth.device;

import java.nio.ByteBuffer;

import ru.ralvitor.rtcore.bluetooth.device.exception.BadDataBtException;
import ru.ralvitor.rtcore.bluetooth.device.exception.BrokenStreamBtException;
import ru.ralvitor.rtcore.bluetooth.device.exception.BtException;

/**
 * Sends one command frame and reads its answer. A wait packet from the device only says the
 * answer is still coming.
 */
final class BtTransport {
    private BtTransport() {}

    static Message transmit(BtConnection connection, Message command) throws BtException {
        connection.write(command.toBytes());
        Message response;
        // Each wait packet is read whole, CRC check included, and then dropped; only the first
        // other frame is compared with the command.
        do {
            response = read(connection);
        } while (response.getHeader().getPid() == Header.Pid.WAIT_PACKET);

        Header header = response.getHeader();
        Header commandHeader = command.getHeader();
        if (header.getPid() != commandHeader.getPid()) {
            throw new BadDataBtException("Unexpected pid: " + header.getPid());
        }
        // A frame with the right pid but another packet number is refused, so an answer to an
        // earlier command is not taken for this one.
        if (header.getPacketNumber() != commandHeader.getPacketNumber()) {
            throw new BadDataBtException("Unexpected packet number: " + header.getPacketNumber());
        }
        return response;
    }

    private static Message read(BtConnection connection) throws BtException {
        Header header = new Header(readFully(connection, Header.HEADER_SIZE));
        // The first header byte must equal the header size, next to the two version checks.
        if (header.array()[0] != Header.HEADER_SIZE || header.getVersion() != Header.HEADER_VERSION
                || header.getProtocolVersion() != Header.PROTOCOL_VERSION) {
            throw new BadDataBtException("Unexpected header");
        }
        // The mask reads the stored short as unsigned: a stored -1 asks for 65535 bytes rather
        // than a negative array size.
        ByteBuffer data = ByteBuffer.wrap(readFully(connection, header.getDataLength() & 0xFFFF));
        if (Header.crc32(header, data) != header.getCrc32()) {
            throw new BadDataBtException("Bad CRC");
        }
        return new Message(header, data);
    }

    private static byte[] readFully(BtConnection connection, int size) throws BrokenStreamBtException {
        byte[] result = new byte[size];
        for (int done = 0; done < size; ) {
            // The chunk is sized to the bytes still missing, so one read never copies past the end
            // of result; with size 10 and 4 bytes done it asks for 6.
            byte[] chunk = new byte[size - done];
            int numRead = connection.read(chunk);
            System.arraycopy(chunk, 0, result, done, numRead);
            done += numRead;
        }
        return result;
    }

    /**
     * An interrupt ends the wait and is taken as the stream being broken; the flag stays set.
     */
    static void interruptibleSleep(long millis) throws BrokenStreamBtException {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new BrokenStreamBtException(e);
        }
    }
}
