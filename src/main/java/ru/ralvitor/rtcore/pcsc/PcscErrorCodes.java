/*
 * Lists the PC/SC return codes the exceptions report, each kept as the int bit pattern that
 * getValue returns.
 */
package ru.ralvitor.rtcore.pcsc;

/**
 * Return codes of the PC/SC specification, as the native client reads them.
 */
public enum PcscErrorCodes {
    /**
     * Hex literals above 0x7FFFFFFF are legal int literals in Java and come out negative:
     * 0x80100001 is stored as -2146435071, the same 32 bits.
     */
    SCARD_F_INTERNAL_ERROR(0x80100001),
    SCARD_E_INVALID_HANDLE(0x80100003),
    SCARD_E_INVALID_PARAMETER(0x80100004),
    SCARD_E_UNKNOWN_READER(0x80100009),
    SCARD_E_TIMEOUT(0x8010000A),
    SCARD_E_SHARING_VIOLATION(0x8010000B),
    SCARD_E_PROTO_MISMATCH(0x8010000F),
    SCARD_E_INVALID_VALUE(0x80100011),
    SCARD_F_COMM_ERROR(0x80100013),
    SCARD_E_NOT_TRANSACTED(0x80100016),
    SCARD_E_READER_UNAVAILABLE(0x80100017),
    SCARD_E_UNEXPECTED(0x8010001F),
    SCARD_E_UNSUPPORTED_FEATURE(0x80100022),
    SCARD_W_RESET_CARD(0x80100068),
    SCARD_W_REMOVED_CARD(0x80100069);

    private final int mValue;

    PcscErrorCodes(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
