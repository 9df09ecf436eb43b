/*
 * Holds the two values TpduT1.buildIBlocks reads: the maximum information length per I-block, and
 * the supplier it polls once per block for N(S).
 */
package ru.ralvitor.rtcore.usb.ccid.tpdut1;

/**
 * What cutting an APDU into I-blocks needs: the card's IFSC and where the send sequence numbers
 * come from.
 */
public final class ParametersT1 {
    /**
     * Gives the N(S) of the next I-block the host sends, alternating on each call.
     */
    public interface SequenceNumberSupplier {
        boolean getNextT1SequenceNumber();
    }

    private final SequenceNumberSupplier mSequenceSupplier;
    private final int mIfsc;

    public ParametersT1(SequenceNumberSupplier sequenceSupplier, int ifsc) {
        mSequenceSupplier = sequenceSupplier;
        // IFSC is stored unchecked. splitInfo rejects values of zero or less, and TpduT1.build
        // rejects chunks over 254 bytes.
        mIfsc = ifsc;
    }

    public SequenceNumberSupplier getSequenceSupplier() {
        return mSequenceSupplier;
    }

    public int getIfsc() {
        return mIfsc;
    }
}
