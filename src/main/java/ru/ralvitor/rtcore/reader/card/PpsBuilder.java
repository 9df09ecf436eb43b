/*
 * Builds a four-byte PPS request for one protocol number, with FD at PpsParameters.DEFAULT_TA_1
 * until setFD changes it.
 */
package ru.ralvitor.rtcore.reader.card;

import java.nio.ByteBuffer;

/**
 * PPS request of ISO 7816-3: PPSS (FF), PPS0 (PPS1 present, protocol T), PPS1 (FD) and PCK.
 */
public class PpsBuilder {
    private final byte mProtocol;
    private byte mFD = PpsParameters.DEFAULT_TA_1;

    public PpsBuilder(byte protocol) {
        mProtocol = protocol;
    }

    public PpsBuilder setFD(byte fd) {
        mFD = fd;
        return this;
    }

    public ByteBuffer build() {
        final byte ppss = (byte) 0xFF;
        // Only the low four bits of the protocol are kept: protocol 1 gives 0x11, and 0x21 would
        // give 0x11 as well.
        final byte pps0 = (byte) (0x10 | (mProtocol & 0x0F));
        // PCK makes the XOR of all four bytes zero.
        return ByteBuffer.wrap(new byte[]{ppss, pps0, mFD, (byte) (ppss ^ pps0 ^ mFD)});
    }
}
