/*
 * Pairs a frame header with its data. makeCommandMessage sets pid, packet number and data length
 * before it computes the CRC from header and data, and toBytes copies each part up to its limit,
 * header first, into one new array.
 */
package ru.ralvitor.rtcore.bluetooth.device;

import java.nio.ByteBuffer;

/**
 * One frame: the header and its data. The data is array-backed and runs from 0 to limit().
 */
class Message {
    private final Header mHeader;
    private final ByteBuffer mData;

    Message(Header header, ByteBuffer data) {
        mHeader = header;
        mData = data;
    }

    static Message makeCommandMessage(Header.Pid pid, ByteBuffer data, short packetNumber) {
        Header header = new Header();
        header.setPid(pid);
        header.setPacketNumber(packetNumber);
        // The length is kept as a short: a limit of 40000 is stored as -25536 and read back as
        // 40000 by the mask in BtTransport.read.
        header.setDataLength((short) data.limit());
        header.setCrc32(Header.crc32(header, data));
        return new Message(header, data);
    }

    Header getHeader() {
        return mHeader;
    }

    /**
     * The data, from position 0.
     */
    ByteBuffer getCommand() {
        return ByteBuffer.wrap(mData.array(), 0, mData.limit());
    }

    byte[] toBytes() {
        return ByteBuffer.allocate(mHeader.limit() + mData.limit())
                .put(mHeader.array(), 0, mHeader.limit())
                .put(mData.array(), 0, mData.limit())
                .array();
    }
}
