/*
 * Each Command.CcidCommand names the response type it expects, and Response.getCcidResponse
 * resolves the received byte against it.
 */
package ru.ralvitor.rtcore.usb.ccid.message;

/**
 * bMessageType of the CCID bulk-in messages the reader answers with.
 */
public enum CcidResponse {
    RDR_to_PC_DataBlock((byte) 0x80),
    RDR_to_PC_SlotStatus((byte) 0x81),
    RDR_to_PC_Parameters((byte) 0x82);

    private final byte mValue;

    CcidResponse(byte value) {
        mValue = value;
    }

    public byte getValue() {
        return mValue;
    }

    /**
     * Null for a message type that is not a response.
     */
    public static CcidResponse fromValue(byte value) {
        // This is a linear scan over the three constants, and a byte that matches none of them
        // gives null.
        for (CcidResponse response : values()) {
            if (response.mValue == value) {
                return response;
            }
        }
        return null;
    }
}
