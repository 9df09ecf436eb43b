/*
 * Parses an ATR byte buffer into TA, TB, TC and TD bytes keyed by interface group, plus the
 * historical bytes and a read-only view of the raw buffer. parse is the only way to get an
 * instance: it checks TS, reads the historical length and first indicator nibble from T0, follows
 * the chain of groups through each TD, and checks the total length with or without one trailing
 * TCK byte. The protocol queries and getIfsc read the TD and TA maps, and isRalvitorAtr matches
 * the historical bytes against each AtrTokenType. equals covers every parsed part and the raw
 * bytes.
 */
package ru.ralvitor.rtcore.reader.atr;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;

import ru.ralvitor.shared.utility.BytesToHexKt;

import androidx.collection.SparseArrayCompat;

/**
 * Декодер ATR (Answer To Reset).
 * Это возвращаемое смарт-картой сообщение, которое содержит информацию о протоколе взаимодействия.
 */
public class Atr {
    /**
     * Значение IFSC по умолчанию
     */
    public static final byte DEFAULT_IFSC = (byte) 32;

    /**
     * parse accepts only these two TS values; any other first byte fails.
     */
    private static final byte INVERSE_CONVENTION = 0x3F;
    private static final byte DIRECT_CONVENTION = 0x3B;
    /**
     * TS and T0 always take the first two bytes, so the interface bytes start at offset 2.
     */
    private static final int TS_T0_SIZE = 2;
    /**
     * TCK is optional: the final length check accepts the ATR with or without this one trailing
     * byte.
     */
    private static final int TCK_SIZE = 1;

    /**
     * Compares entry by entry at the same position, which is enough because SparseArrayCompat
     * keeps keys in ascending order. Two nulls are equal and one null is not.
     */
    private static boolean sparseArraysEquals(SparseArrayCompat<Byte> lsa,
                                              SparseArrayCompat<Byte> rsa) {
        if (lsa == rsa) {
            return true;
        }
        if (lsa == null || rsa == null) {
            return false;
        }
        if (lsa.size() != rsa.size()) {
            return false;
        }
        for (int i = 0; i < lsa.size(); i++) {
            if (lsa.keyAt(i) != rsa.keyAt(i)) {
                return false;
            }
            if (!Objects.equals(rsa.valueAt(i), lsa.valueAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each map is keyed by the 1-based interface group index, holding a key only for groups whose
     * indicator announced that byte.
     */
    private final SparseArrayCompat<Byte> mTAi;
    private final SparseArrayCompat<Byte> mTBi;
    private final SparseArrayCompat<Byte> mTCi;
    private final SparseArrayCompat<Byte> mTDi;

    private final byte[] mHistoricalBytes;
    private final ByteBuffer mRawAtr;

    private Atr(
            SparseArrayCompat<Byte> tAi,
            SparseArrayCompat<Byte> tBi,
            SparseArrayCompat<Byte> tCi,
            SparseArrayCompat<Byte> tDi,
            byte[] historicalBytes,
            ByteBuffer rawAtr) {
        mTAi = Objects.requireNonNull(tAi);
        mTBi = Objects.requireNonNull(tBi);
        mTCi = Objects.requireNonNull(tCi);
        mTDi = Objects.requireNonNull(tDi);
        mHistoricalBytes = Objects.requireNonNull(historicalBytes);
        // asReadOnlyBuffer shares the caller's content, so later writes through the original
        // buffer show up here.
        mRawAtr = rawAtr.asReadOnlyBuffer();
    }

    public boolean isSupportDeclaredForT0() {
        return isSupportDeclaredForT(0);
    }

    public boolean isSupportDeclaredForT1() {
        return isSupportDeclaredForT(1);
    }

    /**
     * Low nibble of TD1 is the first offered protocol, e.g. TD1 = 0x81 gives 1. Without TD1 the
     * default 0 is returned.
     */
    public byte getFirstOfferedProtocol() {
        return (byte) (mTDi.get(1, (byte) 0) & 0x0f);
    }

    /**
     * Scans every TDi, not just TD1, so a protocol named in any group counts as declared.
     */
    private boolean isSupportDeclaredForT(int protocolType) {
        for (int i = 0; i < mTDi.size(); i++) {
            byte Tdi = mTDi.valueAt(i);
            byte protocolTypeInTDi = (byte) (Tdi & 0x0f);

            if (protocolTypeInTDi == protocolType) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns DEFAULT_IFSC (32) unless a T=1 TD passes the index check below and the following TA
     * is available. IFSC is unsigned, 1..254.
     */
    public int getIfsc() {
        for (int i = 0; i < mTDi.size(); i++) {
            byte Tdi = mTDi.valueAt(i);
            int protocolTypeInTDi = (byte) (Tdi & 0x0f);

            if (protocolTypeInTDi == 1) { // Если протокол T1
                // TD1 is skipped by the check below. Example: TD2 = 0x31 at key 2 passes, so TA3
                // is read; TA3 = 0xFE returns 254, since the mask keeps it unsigned.
                int interfaceIndex = mTDi.keyAt(i);
                if (interfaceIndex >= TS_T0_SIZE) { // IFSC лежит в TA(i+1)
                    return mTAi.get(interfaceIndex + 1, DEFAULT_IFSC) & 0xFF;
                }
            }
        }

        return DEFAULT_IFSC;
    }

    /**
     * Needs an exact match, length included, with one token type's historical bytes.
     */
    public boolean isRalvitorAtr() {
        for (AtrTokenType token : AtrTokenType.values()) {
            if (Arrays.equals(token.getHistoricalAtr(), mHistoricalBytes)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads with absolute indices from 0 up to the limit, so the buffer's position is ignored. Any
     * malformed input throws the unchecked AtrParsingException.
     */
    public static Atr parse(ByteBuffer buffer) {
        // The group announced by T0 is group 1, so its TD is stored as TD1.
        int nInterface = 1;
        int nByte = TS_T0_SIZE;
        if (buffer.limit() < nByte) {
            throw new AtrParsingException("No TS, T0 bytes");
        }

        byte ts = buffer.get(0);
        if (ts != INVERSE_CONVENTION && ts != DIRECT_CONVENTION) {
            throw new AtrParsingException(String.format("Unexpected TS byte value %s",
                    ts));
        }

        byte t0 = buffer.get(1);
        // Example: T0 = 0x9F gives 15 historical bytes and indicator 0x9, meaning TA1 and TD1
        // follow.
        int historicalLength = t0 & 0x0F;
        int nextPossibleBytes = (t0 & 0xF0) >> 4;

        SparseArrayCompat<Byte> tAi = new SparseArrayCompat<>(0);
        SparseArrayCompat<Byte> tBi = new SparseArrayCompat<>(0);
        SparseArrayCompat<Byte> tCi = new SparseArrayCompat<>(0);
        SparseArrayCompat<Byte> tDi = new SparseArrayCompat<>(0);

        // Bits 0x01, 0x02, 0x04 and 0x08 of the indicator nibble announce TA, TB, TC and TD. The
        // chain ends at the first group without TD, and every announced byte must be there.
        while (true) {
            // Counts every announced byte, TD included, before reading any of them. With nByte 2
            // and indicator 0x9 the limit must be at least 4.
            if (nByte + Integer.bitCount(nextPossibleBytes) > buffer.limit()) {
                throw new AtrParsingException("ATR interface bytes are out of range: " + nByte);
            }
            if ((nextPossibleBytes & 0x01) != 0) {
                tAi.put(nInterface, buffer.get(nByte++));
            }
            if ((nextPossibleBytes & 0x02) != 0) {
                tBi.put(nInterface, buffer.get(nByte++));
            }
            if ((nextPossibleBytes & 0x04) != 0) {
                tCi.put(nInterface, buffer.get(nByte++));
            }
            if ((nextPossibleBytes & 0x08) == 0) {
                break;
            }

            byte TDi = buffer.get(nByte++);

            tDi.put(nInterface, TDi);

            // The high nibble of TDi announces the bytes of the next group.
            nextPossibleBytes = ((TDi & 0xF0) >> 4);
            nInterface++;
        }

        nByte += historicalLength;
        // After the interface and historical bytes the data must end exactly at the limit or one
        // byte before it. Example: 3B 00 gives nByte 2 with limit 2, which passes.
        if (nByte != buffer.limit() && nByte != buffer.limit() - TCK_SIZE) {
            throw new AtrParsingException("ATR length is out of range: " + nByte);
        }

        byte[] historicalBytes = new byte[historicalLength];
        for (int i = 0; i < historicalLength; ++i) {
            // nByte marks the end of the historical bytes, so they start historicalLength back
            // from it, before any TCK.
            historicalBytes[i] = buffer.get(nByte - historicalLength + i);
        }

        return new Atr(tAi,
                tBi,
                tCi,
                tDi,
                historicalBytes,
                buffer);
    }

    /**
     * The index is the 1-based group number; the Optional is empty when that group has no such
     * byte.
     */
    public Optional<Byte> getTA(int i) {
        return Optional.ofNullable(mTAi.get(i));
    }

    public Optional<Byte> getTB(int i) {
        return Optional.ofNullable(mTBi.get(i));
    }

    public Optional<Byte> getTC(int i) {
        return Optional.ofNullable(mTCi.get(i));
    }

    public Optional<Byte> getTD(int i) {
        return Optional.ofNullable(mTDi.get(i));
    }

    /**
     * A fresh view on each call, so a caller moving its position or limit leaves the stored view
     * unchanged.
     */
    public ByteBuffer getRawAtr() {
        return mRawAtr.asReadOnlyBuffer();
    }

    /**
     * Тип исключения, возвращаемого при ошибке парсинга
     */
    public static class AtrParsingException extends RuntimeException {
        public AtrParsingException(String message) {
            super(message);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Atr atr = (Atr) o;
        // Raw buffers are compared with ByteBuffer.equals, which looks at their remaining bytes.
        return sparseArraysEquals(mTAi, atr.mTAi) &&
                sparseArraysEquals(mTBi, atr.mTBi) &&
                sparseArraysEquals(mTCi, atr.mTCi) &&
                sparseArraysEquals(mTDi, atr.mTDi) &&
                Arrays.equals(mHistoricalBytes, atr.mHistoricalBytes) &&
                Objects.equals(mRawAtr, atr.mRawAtr);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(mTAi, mTBi, mTCi, mTDi, mRawAtr);
        result = 31 * result + Arrays.hashCode(mHistoricalBytes);
        return result;
    }

    @Override
    public String toString() {
        // Prints the class name and the raw ATR as hex.
        return getClass().getSimpleName() + ": " + BytesToHexKt.asHex(getRawAtr());
    }
}
