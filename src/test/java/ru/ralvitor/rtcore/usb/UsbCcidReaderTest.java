/*
 * Drives the USB CCID transport end to end under Robolectric. Simulated CcidReader devices are
 * plugged through ShadowCcidUsbManager, UsbDeviceManagerImpl passes them to a
 * CcidPcscReaderManager, and the readers it reports land in one AllPcscReaderManagerImpl. Tests
 * then use those readers either directly through Handle or over a socket from RtMaintenance with a
 * PcscClient. Background work finishes at its own pace, so every check goes through waitFor, which
 * idles the main looper while it polls. tearDown closes the service, the manager and its scope,
 * then unplugs every device the test plugged.
 */
package ru.ralvitor.rtcore.usb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import devices.CcidReader;
import devices.SmartCard;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pcsc.PcscClient;

import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.RtMaintenance;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.network.NetworkServer;
import ru.ralvitor.rtcore.network.api.Parameters;
import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;
import ru.ralvitor.rtcore.reader.AllPcscReaderManagerImpl;
import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.rtcore.usb.ccid.CcidPcscReaderManager;

import shadows.ShadowCcidUsbManager;

@RunWith(RobolectricTestRunner.class)
public class UsbCcidReaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The one reader list shared by the tests and, through Parameters, by the socket service, so
     * the names seen here are the names a PcscClient connects to.
     */
    private final AllPcscReaderManagerImpl readers = new AllPcscReaderManagerImpl();
    private final RtMaintenance maintenance = new RtMaintenance(new NetworkServer(new Parameters(readers)));
    /**
     * Every device a test plugs, kept so tearDown can unplug it even when the test fails partway.
     */
    private final List<CcidReader> plugged = new ArrayList<>();
    private CoroutineScope scope;
    /**
     * Stays null until start runs; tearDown treats null as a transport that was never built or
     * that the test already closed.
     */
    private UsbDeviceManagerImpl manager;

    /** Joined as RtCore.doInitialize joins the USB transport. */
    private void start() {
        final UsbManager usbManager = context.getSystemService(UsbManager.class);
        final CcidPcscReaderManager ccid = new CcidPcscReaderManager(usbManager);
        // Listening starts before the device manager is built. The first test plugs a device
        // without a broadcast before start, and that device must still reach readers.
        ccid.addListener(readers);
        // A main-dispatcher scope: its coroutines run on the main looper, so they progress only
        // when waitFor idles it.
        scope = CoroutineScopeKt.MainScope();
        manager = new UsbDeviceManagerImpl(context, usbManager, ccid, scope);
    }

    private UsbDevice plug(CcidReader reader, boolean broadcast) {
        plugged.add(reader);
        return ShadowCcidUsbManager.plug(reader, broadcast);
    }

    /**
     * Polls up to 500 times, 10 ms apart, which is about five seconds plus looper work. It idles
     * the main looper each round so tasks posted there from other threads run. If the condition
     * already holds it returns at once; if it never holds, the closing assert fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Starts the transport and plugs the reader with its broadcast, then returns the only reader
     * name once exactly one has appeared.
     */
    private String plugAndName(CcidReader reader) throws Exception {
        start();
        plug(reader, true);
        waitFor(() -> readers.getReadersNames().size() == 1);
        return readers.getReadersNames().get(0);
    }

    /**
     * Opens the reader straight from the list, bypassing the socket; the test must close the
     * returned handle.
     */
    private Handle plugAndOpen(CcidReader reader) throws Exception {
        return readers.open(plugAndName(reader), Handle.ShareMode.SHARED, 3);
    }

    /**
     * Sends one APDU with an I/O request for protocol 2, the PC/SC value for T=1. It copies out
     * the bytes between the answer buffer's position and limit.
     */
    private static byte[] transmit(Handle handle, byte[] apdu) throws Exception {
        final ByteBuffer answer = handle.transmit(Apdu.wrap(apdu), new Handle.ScardIoRequest(2)).buffer;
        final byte[] bytes = new byte[answer.remaining()];
        answer.get(bytes);
        return bytes;
    }

    /**
     * The last two bytes of an answer, i.e. the status word; for a 10-byte GET CHALLENGE answer
     * these are bytes 8 and 9. An answer shorter than two bytes makes copyOfRange throw.
     */
    private static byte[] sw(byte[] answer) {
        return Arrays.copyOfRange(answer, answer.length - 2, answer.length);
    }

    /**
     * Builds a SELECT by name: CLA 0, INS A4, P1 4, P2 0, then Lc as one byte followed by the AID.
     * Lc holds at most 255, so the AID must be no longer than that; a 255-byte AID gives a
     * 260-byte APDU.
     */
    private static byte[] select(byte[] aid) {
        // copyOf pads the 5-byte header with zeros to the full length, and arraycopy then fills
        // the tail from index 5.
        final byte[] apdu = Arrays.copyOf(new byte[] {0, (byte) 0xA4, 4, 0, (byte) aid.length}, 5 + aid.length);
        System.arraycopy(aid, 0, apdu, 5, aid.length);
        return apdu;
    }

    @After
    public void tearDown() throws Exception {
        maintenance.close(context);
        if (manager != null) {
            manager.close(context);
            CoroutineScopeKt.cancel(scope, null);
        }
        // Every plugged device is unplugged here, including any a failed test left behind.
        plugged.forEach(CcidReader::unplug);
    }

    @Test
    public void readersComeWithTheirDevicesAndGoWhenUnplugged() throws Exception {
        // A token (no interrupt endpoint) already plugged in at start has its card from the start.
        plug(new CcidReader("/dev/bus/usb/001/002", false, true), false);
        // Started only after the first device is attached without a broadcast, so that device can
        // be found only among the devices already present.
        start();
        waitFor(() -> readers.getReadersNames().size() == 1);
        // Readers are numbered in order of arrival: the first gets 1, the next 2.
        assertEquals(List.of("Aktiv Ralvitor ECP 1"), readers.getReadersNames());

        final CcidReader reader = new CcidReader("/dev/bus/usb/001/003", true, true);
        final UsbDevice device = plug(reader, true);
        waitFor(() -> readers.getReadersNames().size() == 2);
        // Compared as sets, because the order of the two names in the list is not fixed by this
        // test.
        assertEquals(Set.of("Aktiv Ralvitor ECP 1", "Aktiv Ralvitor ECP 2"), Set.copyOf(readers.getReadersNames()));

        // Unplugging the second device removes only its reader; the first keeps its name.
        ShadowCcidUsbManager.unplug(reader, device);
        waitFor(() -> readers.getReadersNames().size() == 1);
        assertEquals(List.of("Aktiv Ralvitor ECP 1"), readers.getReadersNames());
    }

    @Test
    public void cardRemovedAndInsertedShowsInTheReader() throws Exception {
        final CcidReader reader = new CcidReader("/dev/bus/usb/001/004", true, true);
        start();
        plug(reader, true);
        waitFor(() -> readers.getReadersNames().size() == 1);
        final String name = readers.getReadersNames().get(0);

        // Once its card is removed, the reader drops out of the list entirely.
        reader.removeCard();
        waitFor(() -> readers.getReadersNames().isEmpty());

        reader.insertCard();
        waitFor(() -> readers.getReadersNames().size() == 1);
        // On reinsertion the reader comes back under the name it had before.
        assertEquals(name, readers.getReadersNames().get(0));
    }

    @Test
    public void pcscClientTalksToTheCardOverTheSocket() throws Exception {
        final CcidReader reader = new CcidReader("/dev/bus/usb/001/005", true, true);
        final String name = plugAndName(reader);
        try (PcscClient client = new PcscClient(maintenance.makeNewConnectedSocketFd(), 2)) {
            // Share mode 2 and preferred protocols 3 are PC/SC's SCARD_SHARE_SHARED and T=0 or
            // T=1; the card settles on 2, which is T=1.
            final PcscResult.ConnectResult connected = client.connect(name, 2, 3);
            assertEquals(0, connected.getResult());
            assertEquals(2, connected.getActiveProtocol());
            final int card = connected.getCard();

            assertArrayEquals(new byte[] {(byte) 0x90, 0}, client.transmit(card, 2, select(SmartCard.AID))
                    .getRecvBuffer().toByteArray());
            // GET CHALLENGE asking for 8 bytes, so the answer is 8 bytes plus the two-byte status
            // word, 10 in all.
            final byte[] challenge = client.transmit(card, 2, new byte[] {0, (byte) 0x84, 0, 0, 8})
                    .getRecvBuffer().toByteArray();
            assertEquals(10, challenge.length);
            assertArrayEquals(new byte[] {(byte) 0x90, 0}, sw(challenge));
            // The card does not support instruction 0x12, so it answers 6D00 with no data.
            assertArrayEquals(new byte[] {0x6D, 0}, client.transmit(card, 2, new byte[] {0, 0x12, 0, 0})
                    .getRecvBuffer().toByteArray());

            final PcscResult.StatusResult status = client.status(card);
            assertEquals(0, status.getResult());
            assertEquals(List.of(name), status.getReaderNameList());
            assertEquals(2, status.getProtocol());
            // Status reports the ATR of the simulated card behind the reader.
            assertArrayEquals(reader.card().atr(), status.getAtr().toByteArray());

            // Disposition 0 is SCARD_LEAVE_CARD. After disconnect the card handle is gone, so
            // status on it fails with SCARD_E_INVALID_HANDLE.
            assertEquals(0, client.disconnect(card, 0).getResult());
            assertEquals(PcscErrorCodes.SCARD_E_INVALID_HANDLE.getValue(), client.status(card).getResult());
        }
    }

    @Test
    public void statusChangeSeesTheCardRemoved() throws Exception {
        final CcidReader reader = new CcidReader("/dev/bus/usb/001/008", true, true);
        final String name = plugAndName(reader);
        try (PcscClient client = new PcscClient(maintenance.makeNewConnectedSocketFd(), 2)) {
            // A zero timeout with current state 0, SCARD_STATE_UNAWARE, returns the reader's state
            // at once. Clearing bit 2, SCARD_STATE_CHANGED, leaves the state to wait from.
            final int present = client.getStatusChange(0, new String[] {name}, new int[] {0}).getReaderStates(0) & ~2;
            // The blocking call runs on the common pool so this thread stays free to remove the
            // card. The IOException is wrapped because a Supplier cannot throw it.
            final CompletableFuture<PcscResult.GetStatusChangeResult> waiting = CompletableFuture.supplyAsync(() -> {
                try {
                    // Waits up to 60 s for the reader's state to differ from present.
                    return client.getStatusChange(60_000, new String[] {name}, new int[] {present});
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });
            // The service must be waiting on the reader before its card goes.
            Thread.sleep(300);
            reader.removeCard();
            waitFor(waiting::isDone);
            assertEquals(0, waiting.get().getResult());
            // Marked changed, and the card is no longer present.
            final int state = waiting.get().getReaderStates(0);
            // Before removal, only SCARD_STATE_PRESENT, 0x20, was set.
            assertEquals(0x20, present);
            // The 0x22 mask keeps CHANGED and PRESENT; a result of 2 means changed and no longer
            // present.
            assertEquals(2, state & 0x22);
        }
    }

    @Test
    public void t1ChainsBothWaysAndRecoversFromLineErrorsAndWaitingTimeExtensions() throws Exception {
        final CcidReader reader = new CcidReader("/dev/bus/usb/001/006", true, true);
        // The 260-byte SELECT below splits into blocks of 254 and 6 bytes. The card answers 6A82
        // because no application has that all-zero name.
        final Handle handle = plugAndOpen(reader);

        // 260 bytes go out in two I-blocks (IFSC 254); a wrong AID of 255 bytes is still read whole.
        assertArrayEquals(new byte[] {0x6A, (byte) 0x82}, transmit(handle, select(new byte[255])));
        // 256 challenge bytes and the status word come back in two I-blocks (IFSD 254).
        final byte[] challenge = transmit(handle, new byte[] {0, (byte) 0x84, 0, 0, 0});
        // Le 0 in a short APDU asks for 256 bytes, so 256 plus the status word makes 258, split
        // 254 and 4 over the two blocks.
        assertEquals(258, challenge.length);
        assertArrayEquals(new byte[] {(byte) 0x90, 0}, sw(challenge));

        // A block damaged on the line is asked for again with an R-block.
        reader.damageNextBlock();
        // The retry happens inside transmit: the caller still gets a single 9000.
        assertArrayEquals(new byte[] {(byte) 0x90, 0}, transmit(handle, select(SmartCard.AID)));
        // The card's S(WTX) request is answered before its answer comes.
        reader.requestWaitingTimeExtension();
        assertArrayEquals(new byte[] {0x6D, 0}, transmit(handle, new byte[] {0, 0x12, 0, 0}));
        // LEAVE_CARD closes the handle without resetting the card.
        handle.close(Handle.Disposition.Type.LEAVE_CARD);
    }

    @Test
    public void shortApduLevelReaderGetsWholeApdus() throws Exception {
        // This reader takes whole short APDUs rather than T=1 blocks, so the same SELECT has to
        // pass through unchanged.
        final Handle handle = plugAndOpen(new CcidReader("/dev/bus/usb/001/007", false, false));
        assertArrayEquals(new byte[] {(byte) 0x90, 0}, transmit(handle, select(SmartCard.AID)));
        handle.close(Handle.Disposition.Type.LEAVE_CARD);
    }

    /** Threads that run a manager's permission worker, found by its frames. */
    private static long permissionWorkers() {
        // Kotlin names the classes of a function's lambdas and coroutines after it with a $
        // suffix, so startsWith also catches nested ones such as those ending in $1.
        final String worker = UsbDeviceManagerImpl.class.getName() + "$launchRequestPermissionsJob";
        // Counts threads, not frames, so a thread with several matching frames counts once.
        return Thread.getAllStackTraces().values().stream()
                .filter(stack -> Arrays.stream(stack).anyMatch(frame -> frame.getClassName().startsWith(worker)))
                .count();
    }

    @Test
    public void closingEndsThePermissionWorkerWaitingForARequest() throws Exception {
        // Workers still running from earlier managers in the same process are counted first, so
        // only this manager's worker moves the count.
        final long before = permissionWorkers();
        start();
        // The worker is running once the manager is built, even with no device plugged.
        waitFor(() -> permissionWorkers() > before);
        manager.close(context);
        // Nulled so tearDown neither closes the manager a second time nor cancels the scope, which
        // is cancelled here instead.
        manager = null;
        waitFor(() -> permissionWorkers() <= before);
        CoroutineScopeKt.cancel(scope, null);
    }
}
