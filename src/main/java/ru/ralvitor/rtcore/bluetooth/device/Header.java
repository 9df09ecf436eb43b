/*
 * Holds one 16-byte little-endian frame header and reads and writes its fields at fixed offsets:
 * header length, header and protocol versions, pid, CRC, packet number, data length and ret.
 * Outgoing headers come from the no-argument constructor and received ones from a byte array.
 * crc32 computes the checksum over the header and its payload.
 */
package ru.ralvitor.rtcore.bluetooth.device;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import messages.ValueMessages;

import ru.ralvitor.rtcore.bluetooth.device.exception.BadDataBtException;

class Header {
    static final byte HEADER_VERSION = 1;
    static final byte PROTOCOL_VERSION = 1;
    static final byte HEADER_SIZE = 16;
    private static final int LENGTH_OFFSET = 0;
    private static final int VERSION_OFFSET = 1;
    private static final int PROTOCOL_VERSION_OFFSET = 2;
    private static final int PID_OFFSET = 3;
    /**
     * The CRC takes bytes 4 to 7, and packet number and data length are shorts at 8 and 10. No
     * getter or setter touches bytes 13 to 15.
     */
    private static final int CRC32_OFFSET = 4;
    private static final int PACKET_NUMBER_OFFSET = 8;
    private static final int DATA_LENGTH_OFFSET = 10;
    private static final int RET_OFFSET = 12;
    private static final int RESERVED_OFFSET = 13;

    private final ByteBuffer mBuffer;

    public enum Pid {
        ZERO((byte) 0),
        SYNCHRONIZE_COMMAND((byte) 1),
        TRANSMIT_COMMAND((byte) 2),
        WAIT_PACKET((byte) 12);

        /**
         * Searches the constants one by one. Both getPid and getRet decode through it, so an
         * unknown byte in either field throws BadDataBtException.
         */
        public static Pid fromValue(byte value) throws BadDataBtException {
            for (Pid pid : Pid.values()) {
                if (pid.getValue() == value) {
                    return pid;
                }
            }
            throw new BadDataBtException(ValueMessages.hideValueInMessage(value, "Unexpected pid value: "));
        }

        private final byte mValue;

        Pid(byte value) {
            mValue = value;
        }

        public byte getValue() {
            return mValue;
        }
    }

    /**
     * headerBytes longer than HEADER_SIZE overflow the buffer. Shorter ones leave the remaining
     * fields zero.
     */
    public Header(byte[] headerBytes) {
        mBuffer = ByteBuffer.allocate(HEADER_SIZE);
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.put(headerBytes);
    }

    public Header() {
        mBuffer = ByteBuffer.allocate(HEADER_SIZE);
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.put(LENGTH_OFFSET, HEADER_SIZE);
        mBuffer.put(VERSION_OFFSET, HEADER_VERSION);
        mBuffer.put(PROTOCOL_VERSION_OFFSET, PROTOCOL_VERSION);
    }

    /**
     * Computes a bitwise CRC over size bytes, most significant bit first. For each bit it XORs the
     * constant if the top bit of crc is set, shifts left, then feeds the data bit into the low
     * bit. Starting from 0, the first 32 data bits are only shifted in, since the top bit stays
     * clear until the first data bit reaches it.
     */
    private static int crc32(int crc, byte[] buffer, int size) {
        for (int i = 0; i != size; ++i) {
            byte data = buffer[i];
            for (int j = 0; j != Byte.SIZE; ++j) {
                if (Integer.MIN_VALUE == (crc & Integer.MIN_VALUE)) {
                    crc ^= 0xDEBB20E3;
                }
                crc <<= 1;
                if (Byte.MIN_VALUE == (data & Byte.MIN_VALUE)) {
                    ++crc;
                }
                data <<= 1;
            }
        }
        return crc;
    }

    /**
     * Zeroes the stored CRC during the computation, so the result covers the header with that
     * field empty, then restores the old value. Payload bytes come from data.array() up to
     * data.limit(), ignoring its position, so data must be array-backed.
     */
    public static int crc32(Header header, ByteBuffer data) {
        int oldCrc32 = header.getCrc32();
        header.setCrc32(0);
        int crc32 = crc32(crc32(0, header.mBuffer.array(), header.mBuffer.limit()), data.array(),
                data.limit());
        header.setCrc32(oldCrc32);
        return crc32;
    }

    public int limit() {
        return mBuffer.limit();
    }

    public ByteBuffer getBuffer() {
        return mBuffer.asReadOnlyBuffer();
    }

    public byte[] array() {
        return mBuffer.array();
    }

    public byte getVersion() {
        return mBuffer.get(VERSION_OFFSET);
    }

    public byte getProtocolVersion() {
        return mBuffer.get(PROTOCOL_VERSION_OFFSET);
    }

    public Pid getPid() throws BadDataBtException {
        return Pid.fromValue(mBuffer.get(PID_OFFSET));
    }

    public int getCrc32() {
        return mBuffer.getInt(CRC32_OFFSET);
    }

    public short getPacketNumber() {
        return mBuffer.getShort(PACKET_NUMBER_OFFSET);
    }

    public short getDataLength() {
        return mBuffer.getShort(DATA_LENGTH_OFFSET);
    }

    public Pid getRet() throws BadDataBtException {
        return Pid.fromValue(mBuffer.get(RET_OFFSET));
    }

    public void setPid(Pid pid) {
        mBuffer.put(PID_OFFSET, pid.getValue());
    }

    public void setCrc32(int crc) {
        mBuffer.putInt(CRC32_OFFSET, crc);
    }

    public void setPacketNumber(short packetNumber) {
        mBuffer.putShort(PACKET_NUMBER_OFFSET, packetNumber);
    }

    public void setDataLength(short dataLength) {
        mBuffer.putShort(DATA_LENGTH_OFFSET, dataLength);
    }

    public void setRet(Pid ret) {
        mBuffer.put(RET_OFFSET, ret.getValue());
    }
}
