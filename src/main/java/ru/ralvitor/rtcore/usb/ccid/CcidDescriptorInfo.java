/*
 * Finds the CCID class descriptor inside a raw USB configuration descriptor and reads its fields
 * at fixed byte offsets. parse keeps a private copy of the 54-byte block, and every getter then
 * reads either one byte or a four-byte little-endian integer from it. toString combines the
 * protocol bits, the exchange level and the feature bits into one line.
 */
package ru.ralvitor.rtcore.usb.ccid;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Objects;
import java.util.StringJoiner;

class CcidDescriptorInfo {
    @NonNull
    private final byte[] mRawCcidDescriptor;
    /**
     * 0x36 is 54, the length byte a CCID descriptor must carry, and 0x21 is the type byte it must
     * carry.
     */
    static final byte CCID_DESCRIPTOR_SIZE = 0x36;
    static final byte CCID_DESCRIPTOR_TYPE = 0x21;

    private CcidDescriptorInfo(@NonNull byte[] rawCcidDescriptor) {
        mRawCcidDescriptor = Objects.requireNonNull(rawCcidDescriptor);
    }

    /**
     * Reads four bytes starting at position as little-endian; for example, bytes 00 00 02 00 at
     * offset 40 give 0x20000.
     */
    private int getInt(int position) {
        return ByteBuffer.wrap(mRawCcidDescriptor, position, 4).order(ByteOrder.LITTLE_ENDIAN)
                .getInt();
    }

    @NonNull
    public static CcidDescriptorInfo parse(@NonNull byte[] rawConfigurationDescriptor) {
        // Each descriptor starts with its length byte and then its type byte, so the loop jumps
        // ahead by the length byte. Stopping one short of the end keeps the read of i + 1 in
        // range. The first block matching both bytes wins.
        for (int i = 0; i < rawConfigurationDescriptor.length - 1;
             i += rawConfigurationDescriptor[i]) {
            if (rawConfigurationDescriptor[i] == CCID_DESCRIPTOR_SIZE &&
                    rawConfigurationDescriptor[i + 1] == CCID_DESCRIPTOR_TYPE) {
                return new CcidDescriptorInfo(Arrays.copyOfRange(rawConfigurationDescriptor, i,
                        i + rawConfigurationDescriptor[i]));
            }
        }
        // Reached when no block has length 0x36 and type 0x21, for example a configuration with no
        // CCID interface.
        throw new IllegalArgumentException("No correct CCID descriptor was found");
    }

    public boolean hasFeature(Feature feature) {
        // Tests feature bits in the 32-bit value at offset 40. NO_SPECIAL_CHARACTERISTICS has
        // value 0, so it always tests false and toString never lists it.
        return (getInt(40) & feature.getValue()) != 0;
    }

    public boolean isSupportedT0() {
        // Bit 0 of the protocol word at offset 6 marks T=0 and bit 1 marks T=1, so a value of 3
        // means both are supported.
        return (getInt(6) & 0x01) != 0;
    }

    public boolean isSupportedT1() {
        return (getInt(6) & 0x02) != 0;
    }

    public int getNumClockSupported() {
        return mRawCcidDescriptor[18];
    }

    public int getDefaultClock() {
        return getInt(10);
    }

    public int getMaxClock() {
        return getInt(14);
    }

    public int getDataRate() {
        return getInt(19);
    }

    public int getNumDataRatesSupported() {
        return mRawCcidDescriptor[27];
    }

    public int getMaxDataRate() {
        return getInt(23);
    }

    public ExchangeLevel getExchangeLevel() {
        // A level is picked only when exactly one of bits 16, 17 or 18 is set. Zero or any mix of
        // them, such as 0x30000, falls back to CHARACTER.
        switch (getInt(40) & 0xF0000) {
            case 0x10000:
                return ExchangeLevel.TPDU;
            case 0x20000:
                return ExchangeLevel.SHORT_APDU;
            case 0x40000:
                return ExchangeLevel.SHORT_AND_EXTENDED_APDU;
            default:
                return ExchangeLevel.CHARACTER;
        }
    }

    public int getMaxIfsd() {
        return getInt(28);
    }

    public int getMaxCcidMessageLength() {
        return getInt(44);
    }


    @NonNull
    public byte[] getRawCcidDescriptor() {
        // Returns a copy so callers cannot change the bytes the getters read.
        return Arrays.copyOf(mRawCcidDescriptor, mRawCcidDescriptor.length);
    }

    @Override
    @NonNull
    public String toString() {
        StringJoiner support = new StringJoiner(", ", "[", "]");

        for (Feature f : Feature.values()) {
            if (hasFeature(f)) {
                support.add(f.toString());
            }
        }

        return super.toString() +
                ", isSupportedT0: " + isSupportedT0() +
                ", isSupportedT1: " + isSupportedT1() +
                ", exchangeLevel: " + getExchangeLevel() +
                ", supported features: " + support;
    }

    public enum ExchangeLevel {
        TPDU,
        SHORT_APDU,
        SHORT_AND_EXTENDED_APDU,
        CHARACTER,
    }

    public enum Feature {
        NO_SPECIAL_CHARACTERISTICS(0x0),
        AUTOMATIC_PARAMETER_CONFIGURATION_BASED_ON_ATR(0x2),
        AUTOMATIC_ICC_ACTIVATION_ON_INSERT(0x4),
        AUTOMATIC_ICC_VOLTAGE_SELECTION(0x8),
        AUTOMATIC_ICC_CLOCK_FREQUENCY_CHANGE(0x10),
        AUTOMATIC_BAUD_RATE_CHANGE(0x20),
        AUTOMATIC_PARAMETERS_NEGOTIATION(0x40),
        AUTOMATIC_PPS(0x80),
        CLOCK_STOP_MODE(0x100),
        NAD_OTHER_THEN_ZERO(0x200),
        AUTOMATIC_IFSD_EXCHANGE(0x400),
        USB_WAKE_UP_SIGNALING(0x100000);

        private final int mValue;

        Feature(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }
}
