package ru.ralvitor.rtcore.reader.card;

import java.util.Arrays;
import java.util.List;

/**
 * Calculates the proper speed for PPS exchange.
 */
public class PpsParameters {

    /* Default TA1: Fi = 1, Di = 1 */
    public static final byte DEFAULT_TA_1 = 0x11;

    /**
     * Indexed by FI. Indices 7 and 8 are null and rejected, and so are 14 and 15 (size 14).
     */
    private static final List<Integer> F_TABLE = Arrays.asList(
        372, 372, 558, 744, 1116, 1488, 1860, null, null, 512, 768, 1024, 1536, 2048);

    /**
     * Indexed by DI. Index 0 is null, so DI must be 1..9.
     */
    private static final List<Integer> D_TABLE = Arrays.asList(
        null, 1, 2, 4, 8, 16, 32, 64, 12, 20);

    private final byte mFIndex;
    private final byte mDIndex;

    /**
     * Calculates the proper speed for PPS exchange.
     * Extracts <code>FI</code> and <code>DI</code> from specified TA1 byte and reduces <code>DI</code> while
     * <code>D * cardFrequencyMHz * 1000 / F > maxRate</code> where F and D are values from the F and D tables
     * according to <code>FI</code> and <code>DI</code>.
     * @param PpsTa1 - TA1 byte value.
     * @param maxRate - maximum allowed rate.
     * @param cardFrequencyMHz - reader frequency in MHz.
     */
    public PpsParameters(byte PpsTa1, int maxRate, int cardFrequencyMHz) {
        // Masking before the shift drops sign extension, giving 0..15.
        mFIndex = (byte)((PpsTa1 & 0xF0) >> 4);
        checkFIndex(mFIndex);

        byte di = (byte)(PpsTa1 & 0x0F);
        checkDIndex(di);

        int f = F_TABLE.get(mFIndex);
        int frequencyKHz = cardFrequencyMHz * 1000;
        // Example: TA1 0x96 at 4 MHz gives FI 9 (F 512) and DI 6 (D 32), so rate = 32 * 4000 / 512
        // = 250. With maxRate 200, DI 5 gives 125, and the loop stops. If DI 1 is still too fast,
        // decrementing to 0 throws IllegalStateException.
        for (int rate = D_TABLE.get(di) * frequencyKHz / f; rate > maxRate && di > 0;
             rate = D_TABLE.get(di) * frequencyKHz / f) {
            checkDIndex(--di);
        }
        mDIndex = di;
    }

    private static void checkDIndex(byte dIndex) {
        if (dIndex <= 0 || dIndex >= D_TABLE.size()) {
            throw new IllegalStateException("Invalid Di index");
        }
    }

    private static void checkFIndex(byte fIndex) {
        if (fIndex < 0 || fIndex >= F_TABLE.size() || fIndex == 7 || fIndex == 8) {
            throw new IllegalStateException("Invalid Fi index");
        }
    }

    public byte getFD() {
        // Same nibble layout as TA1, e.g. FI 9 and DI 5 give 0x95.
        return (byte)((mFIndex << 4) | mDIndex);
    }
}
