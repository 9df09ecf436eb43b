/*
 * Builds an immutable little-endian CCID command message. The static factories choose the command
 * type and the three message-specific bytes. The private constructor writes the header, copies the
 * payload and flips the buffer, so the message reads from byte 0 to its limit. getBuffer hands out
 * duplicates, so a caller's position or limit changes never move the stored buffer. The header
 * getters read fixed offsets.
 */
package ru.ralvitor.rtcore.usb.ccid.message;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A CCID bulk-out message: the 10-byte header (bMessageType, dwLength, bSlot, bSeq and three
 * message-specific bytes) followed by its data. Every command goes to slot 0.
 */
public final class Command {
    public static final int HEADER_LENGTH = 10;

    public enum CcidCommand {
        PC_to_RDR_SetParameters((byte) 0x61, CcidResponse.RDR_to_PC_Parameters),
        PC_to_RDR_IccPowerOn((byte) 0x62, CcidResponse.RDR_to_PC_DataBlock),
        PC_to_RDR_IccPowerOff((byte) 0x63, CcidResponse.RDR_to_PC_SlotStatus),
        PC_to_RDR_XfrBlock((byte) 0x6F, CcidResponse.RDR_to_PC_DataBlock);

        private final byte mValue;
        private final CcidResponse mCcidResponse;

        CcidCommand(byte value, CcidResponse ccidResponse) {
            mValue = value;
            mCcidResponse = ccidResponse;
        }

        public byte getValue() {
            return mValue;
        }

        /**
         * The response type the reader answers this command with.
         */
        public CcidResponse getCcidResponse() {
            return mCcidResponse;
        }
    }

    private final CcidCommand mCcidCommand;
    private final ByteBuffer mBuffer;

    private Command(CcidCommand ccidCommand, byte sequence, byte[] specific, ByteBuffer data) {
        mCcidCommand = ccidCommand;
        // duplicate() gives the payload its own position, so copying it leaves the caller's buffer
        // position unchanged. Only the remaining() bytes from that position are taken.
        final ByteBuffer payload = data.duplicate();
        // dwLength is the payload size. For example, a 5-byte payload gives a 15-byte message with
        // 5 written little-endian in bytes 1..4. The factories always pass exactly three specific
        // bytes, which the 10-byte header length assumes.
        mBuffer = ByteBuffer.allocate(HEADER_LENGTH + payload.remaining()).order(ByteOrder.LITTLE_ENDIAN)
                .put(ccidCommand.getValue())
                .putInt(payload.remaining())
                .put((byte) 0)
                .put(sequence)
                .put(specific)
                .put(payload);
        // flip sets the limit to header plus payload and the position to 0.
        mBuffer.flip();
    }

    /**
     * bPowerSelect: 0 automatic, 1 5.0 V, 2 3.0 V, 3 1.8 V.
     */
    public static Command powerOnCommand(byte sequence, byte powerSelect) {
        return new Command(CcidCommand.PC_to_RDR_IccPowerOn, sequence, new byte[] {powerSelect, 0, 0},
                ByteBuffer.allocate(0));
    }

    public static Command powerOffCommand(byte sequence) {
        return new Command(CcidCommand.PC_to_RDR_IccPowerOff, sequence, new byte[3], ByteBuffer.allocate(0));
    }

    /**
     * bBWI 0 and wLevelParameter 0: the data is a whole TPDU or short APDU.
     */
    public static Command xfrBlockCommand(byte sequence, ByteBuffer data) {
        return new Command(CcidCommand.PC_to_RDR_XfrBlock, sequence, new byte[3], data);
    }

    public static Command setParametersCommand(byte sequence, byte protocolNumber, ByteBuffer structure) {
        return new Command(CcidCommand.PC_to_RDR_SetParameters, sequence, new byte[] {protocolNumber, 0, 0},
                structure);
    }

    /**
     * The whole message; its backing array holds exactly limit() bytes.
     */
    public ByteBuffer getBuffer() {
        return mBuffer.duplicate();
    }

    public CcidCommand getCcidCommand() {
        return mCcidCommand;
    }

    /**
     * The constructor writes 0 at offset 5, so this always returns 0.
     */
    public byte getSlot() {
        return mBuffer.get(5);
    }

    /**
     * Offset 6 holds the sequence byte given to the factory, which is used to match the reader's
     * response.
     */
    public byte getSequence() {
        return mBuffer.get(6);
    }
}
