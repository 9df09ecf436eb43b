/*
 * Each type is matched by an eight-byte historical ATR; getHistoricalAtr returns a clone, so
 * callers cannot change the array shared by the constant.
 */
package ru.ralvitor.rtcore.reader.atr;

/**
 * Token types recognised by the historical bytes of their ATR.
 */
public enum AtrTokenType {
    RALVITOR(new byte[]{'R', 'a', 'l', 'v', 'i', 't', 'o', 'r'});

    private final byte[] mHistoricalAtr;

    AtrTokenType(byte[] historicalAtr) {
        mHistoricalAtr = historicalAtr;
    }

    public byte[] getHistoricalAtr() {
        return mHistoricalAtr.clone();
    }
}
