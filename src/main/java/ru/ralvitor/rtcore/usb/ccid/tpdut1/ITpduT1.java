/*
 * getType classifies a block by the top two PCB bits. The bit getters and getRBlockType decode
 * fields that exist for only some block types and throw IllegalStateException on the others. The
 * static pcb* helpers build a PCB byte in the opposite direction. splitInfo cuts a payload into
 * information fields for I-blocks. Implementations supply the raw fields, and TpduT1 is the
 * LRC-checked one.
 */
package ru.ralvitor.rtcore.usb.ccid.tpdut1;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One T=1 block (ISO 7816-3 11.3): prologue NAD, PCB and length, the information field, and the
 * epilogue. The block type and its bits are read from the PCB.
 */
public interface ITpduT1 {
    enum Type {
        I_BLOCK,
        R_BLOCK,
        S_BLOCK,
    }

    /**
     * Bits b4..b1 of an R-block's PCB.
     */
    enum RBlockType {
        ACKNOWLEDGEMENT((byte) 0x00),
        PARITY_ERROR((byte) 0x01),
        OTHER_ERROR((byte) 0x02);

        private final byte mValue;

        RBlockType(byte value) {
            mValue = value;
        }

        public byte getValue() {
            return mValue;
        }
    }

    /**
     * An S-block type: the bits b5..b1 it puts in the PCB.
     */
    interface ISBlockType {
        byte getPcbBits();
    }

    enum SBlockType implements ISBlockType {
        RESYNCH((byte) 0x00),
        IFS((byte) 0x01),
        ABORT((byte) 0x02),
        WTX((byte) 0x03);

        private final byte mValue;

        SBlockType(byte value) {
            mValue = value;
        }

        public byte getValue() {
            return mValue;
        }

        @Override
        public byte getPcbBits() {
            return mValue;
        }
    }

    byte PCB_R_BLOCK = (byte) 0x80;
    byte PCB_S_BLOCK = (byte) 0xC0;
    byte PCB_I_SEQUENCE_BIT = 0x40;
    /**
     * The more-data bit and the S-block response bit share 0x20. That is why hasMoreDataBit and
     * hasResponseBit check the block type first.
     */
    byte PCB_I_MORE_DATA_BIT = 0x20;
    byte PCB_R_SEQUENCE_BIT = 0x10;
    byte PCB_S_RESPONSE_BIT = 0x20;

    byte[] getInfo();

    ByteBuffer getRawTpdu();

    byte getNad();

    byte getPcb();

    short getCrc();

    byte getLrc();

    ISBlockType getSBlockType();

    default Type getType() {
        final byte pcb = getPcb();
        // A clear top bit means an I-block whatever else is set. For example, 0x40 is an I-block,
        // 0x91 an R-block and 0xE3 an S-block.
        if ((pcb & 0x80) == 0) {
            return Type.I_BLOCK;
        }
        return (pcb & 0xC0) == 0x80 ? Type.R_BLOCK : Type.S_BLOCK;
    }

    /**
     * N(S) of an I-block, N(R) of an R-block.
     */
    default boolean getSequenceNumberBit() {
        final Type type = getType();
        if (type == Type.S_BLOCK) {
            throw new IllegalStateException("Wrong block type: " + type);
        }
        // I-blocks and R-blocks keep the sequence bit in different positions, 0x40 and 0x10.
        return (getPcb() & (type == Type.I_BLOCK ? PCB_I_SEQUENCE_BIT : PCB_R_SEQUENCE_BIT)) != 0;
    }

    default boolean hasMoreDataBit() {
        return getType() == Type.I_BLOCK && (getPcb() & PCB_I_MORE_DATA_BIT) != 0;
    }

    default boolean hasResponseBit() {
        return getType() == Type.S_BLOCK && (getPcb() & PCB_S_RESPONSE_BIT) != 0;
    }

    default RBlockType getRBlockType() {
        if (getType() != Type.R_BLOCK) {
            throw new IllegalStateException("Wrong block type: " + getType());
        }
        // Only the low four bits are compared. So 0x92 gives OTHER_ERROR, and a low nibble of
        // 3..15 throws.
        final byte bits = (byte) (getPcb() & 0x0F);
        for (RBlockType type : RBlockType.values()) {
            if (type.getValue() == bits) {
                return type;
            }
        }
        throw new IllegalStateException("Unknown R-block type: " + bits);
    }

    static byte pcbIBlock(boolean sequenceNumber, boolean hasMoreData) {
        // For example, a set sequence bit with more data gives 0x60, and neither gives 0x00.
        return (byte) ((sequenceNumber ? PCB_I_SEQUENCE_BIT : 0) | (hasMoreData ? PCB_I_MORE_DATA_BIT : 0));
    }

    static byte pcbRBlock(boolean sequenceNumber, RBlockType type) {
        // For example, N(R) set with PARITY_ERROR gives 0x80|0x10|0x01 = 0x91.
        return (byte) (PCB_R_BLOCK | (sequenceNumber ? PCB_R_SEQUENCE_BIT : 0) | type.getValue());
    }

    static byte pcbSBlock(boolean responseBit, ISBlockType type) {
        // For example, an IFS response gives 0xC0|0x20|0x01 = 0xE1.
        return (byte) (PCB_S_BLOCK | (responseBit ? PCB_S_RESPONSE_BIT : 0) | type.getPcbBits());
    }

    /**
     * Cuts the information into chunks of at most maxLength bytes. Empty information gives one
     * empty chunk, so an empty I-block is still sent.
     */
    static List<byte[]> splitInfo(byte[] info, int maxLength) {
        // A size of zero or less would never advance the offset, so it is rejected before the
        // loop.
        if (maxLength <= 0) {
            throw new IllegalArgumentException("Wrong information field size: " + maxLength);
        }
        final List<byte[]> chunks = new ArrayList<>();
        int offset = 0;
        // For example, 10 bytes with maxLength 4 give chunks of 4, 4 and 2. Exactly 8 bytes give
        // two chunks of 4 and no empty trailing chunk.
        do {
            final int end = Math.min(info.length, offset + maxLength);
            chunks.add(Arrays.copyOfRange(info, offset, end));
            offset = end;
        } while (offset < info.length);
        return chunks;
    }
}
