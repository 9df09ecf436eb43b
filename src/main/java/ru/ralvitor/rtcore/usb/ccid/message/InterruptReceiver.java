/*
 * Construction checks that the physical reader has an interrupt endpoint, then acquires its USB
 * connection. receive() blocks on one transfer, keeps only the bytes received and parses them into
 * a Message. Message recognises only slot-change and hardware-error notifications. Slot 0's state
 * is read from the second byte, so every accepted packet has at least two bytes.
 */
package ru.ralvitor.rtcore.usb.ccid.message;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Objects;

import ru.ralvitor.rtcore.exception.CcidException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.usb.UsbPcscReader;

/**
 * Reads the CCID interrupt-in endpoint (CCID 6.3). The USB connection is acquired for the life of
 * the receiver and released by close().
 */
public class InterruptReceiver implements AutoCloseable {
    private final UsbPcscReader.UsbPhysicalReader mPhysicalReader;

    public InterruptReceiver(@NonNull UsbPcscReader.UsbPhysicalReader physicalReader)
            throws ReaderUnavailableException {
        mPhysicalReader = Objects.requireNonNull(physicalReader);
        // The endpoint is checked before acquiring, so a reader without one throws
        // IllegalArgumentException and no connection is held.
        if (mPhysicalReader.getInterruptEndpoint() == null) {
            throw new IllegalArgumentException("No interrupt endpoint");
        }
        mPhysicalReader.acquireUsbConnection();
    }

    /**
     * Blocks until the reader sends a message; a failed transfer (such as a detached reader) or an
     * unknown message throws.
     */
    @NonNull
    public ReceiveResult receive() throws CcidException {
        // The buffer is never smaller than 8 bytes. A reported max packet size of 4 gives 8, and
        // 64 gives 64.
        final byte[] buffer = new byte[Math.max(mPhysicalReader.getInterruptEndpoint().getMaxPacketSize(), 8)];
        // A timeout of 0 makes Android's bulkTransfer wait without limit, and a negative return
        // means the transfer failed.
        final int length = mPhysicalReader.getUsbConnection().bulkTransfer(
                mPhysicalReader.getInterruptEndpoint(), buffer, buffer.length, 0);
        if (length < 0) {
            throw new CcidException("Interrupt transfer error " + length);
        }
        // Only the bytes received are kept. A 2-byte notification therefore yields a 2-byte array
        // whatever the buffer size.
        return new ReceiveResult(Message.parse(Arrays.copyOf(buffer, length)));
    }

    @Override
    public void close() throws ReaderUnavailableException {
        mPhysicalReader.releaseUsbConnection();
    }

    public static final class ReceiveResult {
        private final Message mMessage;

        ReceiveResult(@NonNull Message message) {
            mMessage = message;
        }

        @NonNull
        public Message getMessage() {
            return mMessage;
        }
    }

    public static final class Message {
        public enum Type {
            RDR_to_PC_NotifySlotChange((byte) 0x50),
            RDR_to_PC_HardwareError((byte) 0x51);

            private final byte mValue;

            Type(byte value) {
                mValue = value;
            }
        }

        private final Type mType;
        private final byte[] mBytes;

        private Message(Type type, byte[] bytes) {
            mType = type;
            mBytes = bytes;
        }

        static Message parse(byte[] bytes) throws CcidException {
            // Two bytes are the minimum because the slot getters read index 1. Shorter or
            // unrecognised packets throw CcidException.
            if (bytes.length >= 2) {
                for (Type type : Type.values()) {
                    if (type.mValue == bytes[0]) {
                        return new Message(type, bytes);
                    }
                }
            }
            throw new CcidException("Unknown interrupt message " + Arrays.toString(bytes));
        }

        public Type getType() {
            return mType;
        }

        /**
         * bmSlotICCState: bit 0 is slot 0's card presence, bit 1 tells that it has changed.
         */
        public boolean isSlot0Present() {
            // For example, a second byte of 0x03 means present and changed, and 0x02 means changed
            // and now absent. A hardware-error message always gives false.
            return mType == Type.RDR_to_PC_NotifySlotChange && (mBytes[1] & 0x01) != 0;
        }

        public boolean isSlot0StateChanged() {
            return mType == Type.RDR_to_PC_NotifySlotChange && (mBytes[1] & 0x02) != 0;
        }
    }
}
