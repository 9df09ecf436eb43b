/*
 * Keeps a command APDU in a private buffer over an array of its own: the factories copy or build
 * fresh bytes, and readers get a cloned array or a read-only view, so no caller can change an Apdu
 * once it is made. Ins supplies instruction bytes as a byte or as an int.
 */
package ru.ralvitor.rtcore.reader.card;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Command APDU bytes. The held buffer is never handed out: callers get copies or read-only views.
 */
public final class Apdu {
    public enum Ins {
        GET_DATA(0xCA),
        GET_RESPONSE(0xC0);

        private final int mValue;

        Ins(int value) {
            mValue = value;
        }

        public byte get() {
            // Cast to a byte, 0xCA becomes -54; getInt keeps the unsigned value 202.
            return (byte) mValue;
        }

        public int getInt() {
            return mValue;
        }
    }

    private final ByteBuffer mBuffer;

    private Apdu(ByteBuffer buffer) {
        mBuffer = buffer;
    }

    /**
     * Copies bytes 0 until limit, so later writes to the given buffer do not change the APDU.
     */
    public static Apdu wrap(ByteBuffer buffer) {
        // Absolute gets from index 0 ignore the source's position and leave it unchanged; a buffer
        // with limit 5 yields five bytes whatever its position.
        final byte[] bytes = new byte[buffer.limit()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = buffer.get(i);
        }
        return new Apdu(ByteBuffer.wrap(bytes));
    }

    public static Apdu wrap(byte[] bytes) {
        return new Apdu(ByteBuffer.wrap(Objects.requireNonNull(bytes).clone()));
    }

    /**
     * Case 2 command (CLA INS P1 P2 Le), valid for T=0 and T=1.
     */
    public static Apdu t0t1(int cla, int ins, int p1, int p2, int le) {
        // Each int is cut to its low 8 bits, so le = 256 is stored as 0.
        return new Apdu(ByteBuffer.wrap(new byte[]{(byte) cla, (byte) ins, (byte) p1, (byte) p2, (byte) le}));
    }

    /**
     * Case 1 command (CLA INS P1 P2), without P3, valid for T=1 only.
     */
    public static Apdu t1(int cla, int ins, int p1, int p2) {
        return new Apdu(ByteBuffer.wrap(new byte[]{(byte) cla, (byte) ins, (byte) p1, (byte) p2}));
    }

    public byte[] asBytes() {
        // Clones the whole backing array; every factory sizes it exactly to the APDU, so nothing
        // extra comes along.
        return mBuffer.array().clone();
    }

    public ByteBuffer asByteBuffer() {
        return mBuffer.asReadOnlyBuffer();
    }
}
