/*
 * Unit checks of card rules with no Android or socket involved: ATR parsing, the PPS speed choice
 * and request bytes, and AccessModeImpl's share-mode states. atr() joins a header and historical
 * bytes into one buffer that Atr.parse reads from its start.
 */
package ru.ralvitor.rtcore.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.Optional;

import org.junit.Test;

import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.atr.Atr;
import ru.ralvitor.rtcore.reader.card.AccessMode;
import ru.ralvitor.rtcore.reader.card.AccessModeImpl;
import ru.ralvitor.rtcore.reader.card.PpsBuilder;
import ru.ralvitor.rtcore.reader.card.PpsParameters;

public class CardRulesTest {
    /**
     * Historical bytes that make the first ATR below pass the check the second ATR fails.
     */
    private static final byte[] RALVITOR = {'R', 'a', 'l', 'v', 'i', 't', 'o', 'r'};

    static ByteBuffer atr(byte[] head, byte[] historical) {
        // flip puts the limit after the last byte written and the position at 0, so parse sees
        // exactly header plus historical bytes.
        return ByteBuffer.allocate(head.length + historical.length).put(head).put(historical).flip();
    }

    @Test
    public void atrInterfaceBytesHistoricalBytesAndIfsc() {
        // TA1 TC1 TD1 (T=1), TD2 (T=1) announcing TA3 = IFSC 254 and TB3.
        final Atr atr = Atr.parse(atr(new byte[]{0x3B, (byte) 0xD8, (byte) 0x96, 0x00, (byte) 0x81, 0x31,
                (byte) 0xFE, 0x45}, RALVITOR));
        assertEquals(Optional.of((byte) 0x96), atr.getTA(1));
        assertEquals(Optional.empty(), atr.getTB(1));
        assertEquals(Optional.of((byte) 0x00), atr.getTC(1));
        assertEquals(Optional.of((byte) 0x45), atr.getTB(3));
        assertEquals(1, atr.getFirstOfferedProtocol());
        assertTrue(atr.isSupportDeclaredForT1());
        assertFalse(atr.isSupportDeclaredForT0());
        assertEquals(254, atr.getIfsc());
        assertTrue(atr.isRalvitorAtr());

        // T0 0x02 announces no interface bytes and two historical bytes, so no TD leads to an IFSC
        // and the default applies.
        final Atr other = Atr.parse(atr(new byte[]{0x3B, 0x02}, new byte[]{1, 2}));
        assertEquals(Atr.DEFAULT_IFSC, other.getIfsc());
        assertFalse(other.isRalvitorAtr());
    }

    @Test
    public void atrRejectsBadConventionAndLength() {
        // 0x3C is not accepted as TS; 3B 05 promises five historical bytes but only one follows.
        assertThrows(Atr.AtrParsingException.class, () -> Atr.parse(atr(new byte[]{0x3C, 0x00}, new byte[0])));
        assertThrows(Atr.AtrParsingException.class, () -> Atr.parse(atr(new byte[]{0x3B, 0x05}, new byte[]{1})));
    }

    @Test
    public void ppsLowersDiUntilRateFitsAndBuildsRequest() {
        // Fi index 9 is 512 and Di 6 is 32: at 4 MHz that gives 250, above the limit of 200, so Di
        // drops to 5 (16), giving 125.
        assertEquals((byte) 0x95, new PpsParameters((byte) 0x96, 200, 4).getFD());
        // Fi 12 is 1536: D 32 at 4 MHz gives 83 > 82, so Di drops to 5.
        assertEquals((byte) 0xC5, new PpsParameters((byte) 0xC6, 82, 4).getFD());
        assertThrows(IllegalStateException.class, () -> new PpsParameters((byte) 0x71, 1000, 4));

        final ByteBuffer pps = new PpsBuilder((byte) 1).setFD((byte) 0x95).build();
        // PPSS FF, PPS0 0x11 (PPS1 follows, T=1), PPS1 0x95, then PCK 0x7B, which XORs the four
        // bytes to zero: FF^11 = EE, EE^95 = 7B.
        assertEquals(ByteBuffer.wrap(new byte[]{(byte) 0xFF, 0x11, (byte) 0x95, 0x7B}), pps);
    }

    @Test
    public void shareModeRules() throws Exception {
        final AccessMode mode = new AccessModeImpl();
        // EXCLUSIVE shuts out every other opener until closed, and close then returns NOT_IN_USE.
        assertEquals(AccessMode.Mode.EXCLUSIVE, mode.open(Handle.ShareMode.EXCLUSIVE));
        assertThrows(SharingViolationException.class, () -> mode.open(Handle.ShareMode.SHARED));
        assertEquals(AccessMode.Mode.NOT_IN_USE, mode.close());

        assertEquals(AccessMode.Mode.SHARED_SINGLE, mode.open(Handle.ShareMode.SHARED));
        // A second shared open moves SHARED_SINGLE to SHARED_MULTIPLE; while two share, neither
        // open nor reopen may go exclusive.
        assertEquals(AccessMode.Mode.SHARED_MULTIPLE, mode.open(Handle.ShareMode.SHARED));
        assertThrows(SharingViolationException.class, () -> mode.open(Handle.ShareMode.EXCLUSIVE));
        assertThrows(SharingViolationException.class, () -> mode.reopen(Handle.ShareMode.EXCLUSIVE));
        assertEquals(AccessMode.Mode.SHARED_SINGLE, mode.close());
        // With one sharer left, reopen may turn that handle exclusive.
        mode.reopen(Handle.ShareMode.EXCLUSIVE);
        assertEquals(AccessMode.Mode.EXCLUSIVE, mode.getMode());
    }
}
