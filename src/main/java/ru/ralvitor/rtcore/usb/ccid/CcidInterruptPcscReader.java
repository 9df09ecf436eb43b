/*
 * Represents a CCID reader that has an interrupt endpoint: a CcidInterruptMonitor watches that
 * endpoint and calls onCardInserted and onCardRemoved, which this class passes on to registered
 * CcidListener objects. The constructor injects the physical reader, then builds and subscribes
 * the monitor, then tries once to insert a card. A failure at that point is only logged, so the
 * reader can exist without a card. Card insertion and closeResources both lock on this instance.
 */
package ru.ralvitor.rtcore.usb.ccid;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.usb.ccid.message.InterruptReceiver;
import ru.ralvitor.shared.utility.Logger;
import ru.ralvitor.shared.utility.store.CounterStore;

final class CcidInterruptPcscReader extends
		AbstractCcidPcscReader<AbstractCcidPcscReader.CcidPhysicalReader>
		implements CcidInterruptMonitor.Listener {

	/**
	 * Copy-on-write set, so callbacks can iterate it while another thread adds a listener; adding
	 * the same listener twice keeps one entry.
	 */
	private final CopyOnWriteArraySet<CcidListener> mCcidListeners =
			new CopyOnWriteArraySet<>();
	private final CcidInterruptMonitor mCcidInterruptMonitor;

	// Construction and destruction
	public CcidInterruptPcscReader(final UsbManager usbManager,
								   final UsbDevice usbDevice,
								   final UsbInterface usbInterface)
			throws ReaderUnavailableException {
		super(usbDevice);

		injectPhysicalReader(new AbstractCcidPcscReader.CcidPhysicalReader(usbInterface,
				new CounterStore<>(new ReaderSupplier(usbManager, usbDevice, 0), new ConnectionReleaser())));

		mCcidInterruptMonitor = new CcidInterruptMonitor(
				new InterruptReceiver(mPhysicalReader),
				new CcidInterruptMonitor.RxParameters(Long.MAX_VALUE,
						CcidDefaults.InterruptRxDefaults.VALUE));
		mCcidInterruptMonitor.addListener(this);

		// A missing or unreadable card does not fail construction: the exception is logged and the
		// reader stays without a card until the monitor reports an insertion.
		try {
			insertCard();
		} catch (Exception e) {
			Logger.d(CcidInterruptPcscReader.class.getName(), e, new LogMessageSupplier(0));
		}
	}

	public static String getEmptyReaderMessage() {
		return emptyReaderMessage();
	}

	public static UsbDeviceConnection openDeviceConnection(final UsbManager usbManager,
														   final UsbDevice usbDevice) {
		return openConnection(usbManager, usbDevice);
	}

	// Private static methods
	private static UsbDeviceConnection openConnection(
			final UsbManager usbManager,
			final UsbDevice usbDevice) {
		return usbManager.openDevice(usbDevice);
	}

	private static String emptyReaderMessage() {
		return "Empty CcidInterruptPcscReader was created";
	}

	// Public API
	public void addCcidListener(final CcidListener listener) {
		// Null is rejected with NullPointerException before it reaches the set.
		mCcidListeners.add(Objects.requireNonNull(listener));
	}

	@Override
	public synchronized void closeResources()
			throws InternalErrorException, NfcException, ReaderUnavailableException {
		try {
			// The monitor is closed only when isConnected() is false; super.closeResources runs in
			// the finally block even if closing the monitor throws.
			if (!isConnected())
				mCcidInterruptMonitor.close();
		} finally {
			super.closeResources();
		}
	}

	// Callbacks
	@Override
	public void onCardInserted() {
		try {
			// Checking hasCard and inserting under the same lock keeps two insertion callbacks
			// from inserting twice; a card that is already present returns without notifying
			// listeners.
			synchronized (this) {
				if (hasCard())
					return;
				insertCard();
			}
		} catch (Exception e) {
			// On failure no listener is told about the insertion.
			e.printStackTrace();
			return;
		}

		// Listeners are notified only after the lock has been released.
		for (final CcidListener l : mCcidListeners)
			l.onCardInserted(this);
	}

	@Override
	public void onCardRemoved() {
		// Card state is not changed here; listeners are only told about the removal.
		for (final CcidListener l : mCcidListeners)
			l.onCardRemoved(this);
	}

	public interface CcidListener {
		void onCardInserted(final CcidInterruptPcscReader reader);
		void onCardRemoved(final CcidInterruptPcscReader reader);
	}
}
