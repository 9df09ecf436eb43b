/*
 * Maps a CCID bError byte to a named error.
 */
package ru.ralvitor.rtcore.usb.ccid.message;

/**
 * bError of a failed command (CCID 6.2.6). Values 0x01..0x7F name the offset of a bad parameter.
 */
public enum CcidError {
    CMD_NOT_SUPPORTED((byte) 0x00),
    BAD_PARAMETER((byte) 0x01),
    CMD_SLOT_BUSY((byte) 0xE0),
    PIN_CANCELLED((byte) 0xEF),
    PIN_TIMEOUT((byte) 0xF0),
    BUSY_WITH_AUTO_SEQUENCE((byte) 0xF2),
    DEACTIVATED_PROTOCOL((byte) 0xF3),
    PROCEDURE_BYTE_CONFLICT((byte) 0xF4),
    ICC_CLASS_NOT_SUPPORTED((byte) 0xF5),
    ICC_PROTOCOL_NOT_SUPPORTED((byte) 0xF6),
    BAD_ATR_TCK((byte) 0xF7),
    BAD_ATR_TS((byte) 0xF8),
    HW_ERROR((byte) 0xFB),
    XFR_OVERRUN((byte) 0xFC),
    XFR_PARITY_ERROR((byte) 0xFD),
    ICC_MUTE((byte) 0xFE),
    CMD_ABORTED((byte) 0xFF),
    UNKNOWN((byte) 0xE1);

    private final byte mValue;

    CcidError(byte value) {
        mValue = value;
    }

    public static CcidError fromValue(byte value) {
        // Java bytes are signed, so 0x01..0x7F are positive and all map to BAD_PARAMETER. Only
        // 0x00 and 0x80..0xFF reach the table below.
        if (value > 0) {
            return BAD_PARAMETER;
        }
        for (CcidError error : values()) {
            if (error.mValue == value) {
                return error;
            }
        }
        // A value with no match gives UNKNOWN, for example 0x80. UNKNOWN's own 0xE1 also matches
        // it directly in the loop.
        return UNKNOWN;
    }
}
