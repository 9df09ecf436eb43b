/*
 * Callers keep passing chunks to addData until isHeaderRead() is true and bytesLeft() is 0. Bytes
 * left over in a chunk stay there for the next Response. The header is a fixed 10-byte
 * little-endian buffer, and its getters read absolute offsets, so their values are meaningful only
 * once the header is complete.
 */
package ru.ralvitor.rtcore.usb.ccid.message;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A CCID bulk-in message assembled from the chunks the reader sends: the 10-byte header
 * (bMessageType, dwLength, bSlot, bSeq, bStatus, bError, bSpecific) and dwLength bytes of data.
 */
public final class Response {
    private static final int HEADER_LENGTH = 10;

    private final ByteBuffer mHeader = ByteBuffer.allocate(HEADER_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
    private final ByteArrayOutputStream mData = new ByteArrayOutputStream();

    /**
     * Takes the bytes this message still lacks and moves the chunk's position past them, so what
     * remains in the chunk belongs to the next message.
     */
    public void addData(ByteBuffer chunk) {
        while (chunk.hasRemaining() && mHeader.hasRemaining()) {
            mHeader.put(chunk.get());
        }
        // Data is appended only after all ten header bytes, and never more than dwLength. For
        // example, a 64-byte chunk against dwLength 100 gives 10 header bytes and 54 data bytes,
        // which leaves bytesLeft() at 46.
        if (isHeaderRead()) {
            final int count = Math.min(chunk.remaining(), bytesLeft());
            final byte[] bytes = new byte[count];
            chunk.get(bytes);
            mData.write(bytes, 0, count);
        }
    }

    public boolean isHeaderRead() {
        return !mHeader.hasRemaining();
    }

    /**
     * Data bytes announced by dwLength and not yet received.
     */
    public int bytesLeft() {
        // dwLength is read at offset 1. Header bytes not yet filled read as zero.
        return mHeader.getInt(1) - mData.size();
    }

    public byte getMessageType() {
        return mHeader.get(0);
    }

    public byte getSlot() {
        return mHeader.get(5);
    }

    public byte getSequence() {
        return mHeader.get(6);
    }

    public byte getStatus() {
        return mHeader.get(7);
    }

    public byte getError() {
        return mHeader.get(8);
    }

    public ByteBuffer getData() {
        // Returns a copy, so changes to the returned buffer do not reach the stored data.
        return ByteBuffer.wrap(mData.toByteArray());
    }

    /**
     * The response type of the received message: the expected one when bMessageType is its value,
     * otherwise whatever type bMessageType names (null if none).
     */
    public CcidResponse getCcidResponse(CcidResponse expected) {
        // For example, with DataBlock expected, a received 0x80 gives DataBlock and 0x81 gives
        // SlotStatus. A byte that is none of the three gives null.
        return expected.getValue() == getMessageType() ? expected : CcidResponse.fromValue(getMessageType());
    }

    @Override
    public String toString() {
        return "Response(type=" + getMessageType() + ", slot=" + getSlot() + ", seq=" + getSequence()
                + ", status=" + getStatus() + ", error=" + getError() + ", length=" + mData.size() + ")";
    }
}
