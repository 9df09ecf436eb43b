/*
 * Stores the raw bytes and never changes them. The private build writes NAD 0, the PCB, LEN, the
 * information and a trailing LRC, and the static builders choose the PCB through ITpduT1's
 * helpers. parse goes the other way: it copies the received bytes and rejects a length mismatch or
 * a bad LRC. The getters read fixed offsets and return copies. getCrc always throws, because this
 * format carries an LRC.
 */
package ru.ralvitor.rtcore.usb.ccid.tpdut1;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.shared.utility.Utils;

/**
 * A T=1 block as a CCID reader carries it at TPDU level: NAD, PCB, a one-byte LEN, the information
 * field and an LRC over all bytes before it.
 */
public final class TpduT1 implements ITpduT1 {
    private static final byte NAD = 0x00;
    private static final int PROLOGUE_LENGTH = 3;
    private static final int MAX_INFO_LENGTH = 254;

    private final byte[] mRaw;

    private TpduT1(byte[] raw) {
        mRaw = raw;
    }

    private static TpduT1 build(byte pcb, byte[] info) {
        // LEN is one byte, so information longer than 254 bytes throws before any array is
        // allocated.
        if (info.length > MAX_INFO_LENGTH) {
            throw new IllegalArgumentException("Data cannot fit into T1 block, data size: " + info.length);
        }
        final byte[] raw = new byte[PROLOGUE_LENGTH + info.length + 1];
        raw[0] = NAD;
        raw[1] = pcb;
        raw[2] = (byte) info.length;
        System.arraycopy(info, 0, raw, PROLOGUE_LENGTH, info.length);
        // The LRC is computed over NAD, PCB, LEN and the information, leaving out its own last
        // slot.
        raw[raw.length - 1] = Utils.calcLrc(ByteBuffer.wrap(raw, 0, raw.length - 1).slice());
        return new TpduT1(raw);
    }

    /**
     * Checks the length and the LRC; a damaged block throws IllegalArgumentException.
     */
    public static TpduT1 parse(ByteBuffer tpdu) {
        // slice() starts at the caller's position, so the caller's buffer is not moved and only
        // its remaining bytes are read.
        final ByteBuffer input = tpdu.slice();
        final byte[] raw = new byte[input.remaining()];
        input.get(raw);
        // The block must hold at least the prologue and the LRC, and its total must be 4 plus LEN.
        // For example, LEN 2 requires exactly 6 bytes. The mask reads LEN as 0..255.
        if (raw.length < PROLOGUE_LENGTH + 1 || raw.length != PROLOGUE_LENGTH + (raw[2] & 0xFF) + 1) {
            throw new IllegalArgumentException("TPDU parsing error, length " + raw.length);
        }
        // Taken over the whole block, stored LRC included, the result must be 0 for the block to
        // be accepted.
        if (Utils.calcLrc(ByteBuffer.wrap(raw)) != 0) {
            throw new IllegalArgumentException("Wrong LRC in TPDU " + Arrays.toString(raw));
        }
        return new TpduT1(raw);
    }

    /**
     * Cuts the APDU into I-blocks of at most IFSC bytes; all but the last carry the more-data bit.
     */
    public static List<TpduT1> buildIBlocks(Apdu apdu, ParametersT1 parametersT1) {
        final List<byte[]> chunks = ITpduT1.splitInfo(apdu.asBytes(), parametersT1.getIfsc());
        final List<TpduT1> blocks = new ArrayList<>(chunks.size());
        for (int i = 0; i < chunks.size(); i++) {
            // The supplier is called once per chunk in order, so a three-chunk APDU takes three
            // sequence numbers.
            blocks.add(build(ITpduT1.pcbIBlock(parametersT1.getSequenceSupplier().getNextT1SequenceNumber(),
                    i != chunks.size() - 1), chunks.get(i)));
        }
        return blocks;
    }

    public static TpduT1 buildRBlock(boolean sequenceNumber, RBlockType type) {
        return build(ITpduT1.pcbRBlock(sequenceNumber, type), new byte[0]);
    }

    public static TpduT1 buildSBlock(byte info, boolean responseBit, SBlockType type) {
        return build(ITpduT1.pcbSBlock(responseBit, type), new byte[] {info});
    }

    public static TpduT1 buildSBlock(boolean responseBit, SBlockType type) {
        return build(ITpduT1.pcbSBlock(responseBit, type), new byte[0]);
    }

    @Override
    public byte[] getInfo() {
        return Arrays.copyOfRange(mRaw, PROLOGUE_LENGTH, mRaw.length - 1);
    }

    @Override
    public ByteBuffer getRawTpdu() {
        // Returns a clone, so callers cannot alter the stored block.
        return ByteBuffer.wrap(mRaw.clone());
    }

    @Override
    public byte getNad() {
        return mRaw[0];
    }

    @Override
    public byte getPcb() {
        return mRaw[1];
    }

    @Override
    public short getCrc() {
        throw new UnsupportedOperationException("CRC is not supported");
    }

    @Override
    public byte getLrc() {
        return mRaw[mRaw.length - 1];
    }

    @Override
    public SBlockType getSBlockType() {
        if (getType() != Type.S_BLOCK) {
            throw new IllegalStateException("Wrong block type: " + getType());
        }
        for (SBlockType type : SBlockType.values()) {
            // Only the low five PCB bits are compared. For example, 0xE3 gives WTX, and 0xC4
            // throws because SBlockType has no value 4.
            if (type.getValue() == (getPcb() & 0x1F)) {
                return type;
            }
        }
        throw new IllegalStateException("Unknown S-block type: " + (getPcb() & 0x1F));
    }

    @Override
    public String toString() {
        return "TpduT1" + Arrays.toString(mRaw);
    }
}
