/*
 * Keeps the set of USB PC/SC readers in step with USB attach and detach events. On attach it
 * creates one reader per smart card interface of the device through the subclass's makeReader; on
 * detach it removes every reader whose device equals the detached one. The static message helpers
 * and isReaderOfDevice are shared with the lazy log strings and the filter predicate in this
 * package. open derives a protocol value from the card's ATR before creating the handle.
 */
package ru.ralvitor.rtcore.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import androidx.annotation.NonNull;

import java.util.Objects;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.exception.pcsc.UnexpectedException;
import ru.ralvitor.rtcore.exception.pcsc.UnsupportedFeatureException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.AllPcscReaderManager;
import ru.ralvitor.rtcore.reader.DefaultPcscReaderManager;
import ru.ralvitor.rtcore.reader.PcscReader;
import ru.ralvitor.shared.utility.Logger;

public abstract class UsbPcscReaderManager<TReader extends UsbPcscReader<?>>
        extends DefaultPcscReaderManager<TReader>
        implements UsbDeviceManager.Listener {

    private final UsbManager mUsbManager;

    public UsbPcscReaderManager(@NonNull UsbManager usbManager) {
        super();
        mUsbManager = Objects.requireNonNull(usbManager);
    }

    /**
     * Subclasses build one reader for a single interface; any exception thrown here only skips
     * that interface.
     */
    public abstract TReader makeReader(@NonNull UsbManager usbManager,
                                       @NonNull UsbDevice usbDevice,
                                       @NonNull UsbInterface usbInterface)
            throws InternalErrorException, InvalidHandleException, NfcException, ReaderUnavailableException;

    public static boolean isReaderOfDevice(@NonNull UsbDevice usbDevice, @NonNull UsbPcscReader<?> reader) {
        // A null reader throws NullPointerException, and the devices are compared with equals, not
        // by identity.
        return Objects.requireNonNull(reader).getDevice().equals(usbDevice);
    }

    public static String attachedMessage(UsbDevice usbDevice) {
        return "onDeviceAttached " + usbDevice;
    }

    public static String detachedMessage(UsbDevice usbDevice) {
        return "onDeviceDetached " + usbDevice;
    }

    @Override
    public void onDeviceAttached(@NonNull UsbDevice usbDevice) {
        Logger.d(getClass().getName(), new UsbDeviceLazyString(usbDevice, 2));
        // A device with several smart card interfaces yields several readers, one per matching
        // interface.
        for (int i = 0; i != usbDevice.getInterfaceCount(); i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            if (!UsbHelperKt.isSmartCardInterface(usbInterface)) {
                continue;
            }
            try {
                addReader(makeReader(mUsbManager, usbDevice, usbInterface));
            } catch (Exception e) {
                Logger.w(getClass().getName(), e, () -> UsbPcscReaderManager.cannotAddReaderMessage(usbInterface, usbDevice));
            }
        }
    }

    public static String cannotAddReaderMessage(UsbInterface usbInterface, UsbDevice usbDevice) {
        return "Can not add reader for: " + usbInterface + ", " + usbDevice;
    }

    @Override
    public void onDeviceDetached(@NonNull UsbDevice usbDevice) {
        Logger.d(getClass().getName(), new UsbDeviceLazyString(usbDevice, 1));
        // Removes all readers of this device in one call, which covers devices that were given
        // several readers on attach.
        removeReaders(r -> isReaderOfDevice(usbDevice, r));
    }

    /**
     * The ATR's first offered protocol is mapped before use: 1 becomes 2, and any other value,
     * such as 0, becomes 1. The caller's protocol argument is passed on separately and unchanged.
     */
    @NonNull
    @Override
    public Handle open(@NonNull AllPcscReaderManager allPcscReaderManager,
                       @NonNull PcscReader reader,
                       Handle.ShareMode mode,
                       int protocol)
            throws InternalErrorException, InvalidHandleException, NfcException, ProtoMismatchException,
            ReaderUnavailableException, SharingViolationException, UnexpectedException, UnsupportedFeatureException {
        // Протокол выбирается по первому предложенному в ATR
        return Handle.getInstance(allPcscReaderManager,
                reader,
                reader.getCard().getAtr().getFirstOfferedProtocol() == 1 ? 2 : 1,
                mode,
                protocol);
    }
}
