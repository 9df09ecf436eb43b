/*
 * Checks the reader model through a scripted TestReader, kept by TestManager and published to
 * mAll, with no device behind it. setUp makes mAll the manager's listener and adds one reader,
 * Test 1. Handles come from mAll.open, and share mode, protocol choice, transactions and
 * dispositions are traced through the APDUs the reader logs. getStatusChange blocks its caller, so
 * waitForChange runs it on mExecutor and returns only once that thread has parked. The test can
 * then fire an event the waiter is sure to see; tearDown stops the executor.
 */
package ru.ralvitor.rtcore.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.ralvitor.rtcore.exception.pcsc.*;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.rtcore.reader.state.ReaderState;

@RunWith(RobolectricTestRunner.class)
public class ReaderModelTest {
    private static final String PNP = "\\\\?PnP?\\Notification";

    /** A card that answers GET DATA 5F51 with its ATR, resets on 80 00 and echoes any other APDU. */
    static class TestReader extends AbstractPcscReader<PhysicalReader> {
        /**
         * One entry per APDU other than GET DATA: reset for the 80 00 command, apdu for anything
         * else, so the tests can tell which calls reached the card.
         */
        final List<String> log = new ArrayList<>();

        TestReader() throws Exception {
            injectPhysicalReader(() -> new PhysicalReader.Transmitter() {
                @Override
                public ByteBuffer transmit(Apdu apdu) {
                    final byte[] c = apdu.asBytes();
                    // GET DATA 5F51 is answered with an ATR of 3B 08 and eight historical bytes,
                    // then 90 00, and is never logged.
                    if (c[1] == (byte) 0xCA && c[2] == 0x5F && c[3] == 0x51) {
                        return ByteBuffer.wrap(new byte[]{0x3B, 0x08, 'R', 'a', 'l', 'v', 'i', 't', 'o', 'r',
                                (byte) 0x90, 0x00});
                    }
                    log.add(c[0] == (byte) 0x80 && c[1] == 0 ? "reset" : "apdu");
                    // The echo is the command followed by 90 00, so four command bytes come back
                    // as six.
                    final ByteBuffer answer = ByteBuffer.allocate(c.length + 2).put(c).put((byte) 0x90);
                    return answer.put((byte) 0).flip();
                }

                @Override
                public void close() {
                }
            });
            insertCard();
        }

        @Override
        public String getReaderNamePrefix() {
            // Readers are named from this prefix plus an index, giving Test 1, Test 2 and so on.
            return "Test";
        }
    }

    static class TestManager extends DefaultPcscReaderManager<TestReader> {
        @Override
        public Handle open(AllPcscReaderManager all, PcscReader reader, Handle.ShareMode mode, int preferred)
                throws InternalErrorException, InvalidHandleException, NfcException, ProtoMismatchException,
                ReaderUnavailableException, SharingViolationException, UnexpectedException,
                UnsupportedFeatureException {
            // Every handle gets 2 as its protocol argument, so a preferred mask of 1 is refused
            // while 2 and 3 are accepted.
            return Handle.getInstance(all, reader, 2, mode, preferred);
        }
    }

    private final AllPcscReaderManagerImpl mAll = new AllPcscReaderManagerImpl();
    private final TestManager mManager = new TestManager();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private TestReader mReader;

    @Before
    public void setUp() throws Exception {
        mManager.addListener(mAll);
        mReader = new TestReader();
        mManager.addReader(mReader);
    }

    @After
    public void tearDown() {
        mExecutor.shutdownNow();
    }

    @Test
    public void readersGetUniqueNamesAndListenersHearOnMainThread() throws Exception {
        final TestReader second = new TestReader();
        mManager.addReader(second);
        final List<String> heard = new ArrayList<>();
        mAll.addListener(new AllPcscReaderManager.Listener() {
            @Override
            public void onReaderAdded(String name) {
                heard.add("+" + name);
            }

            @Override
            public void onReaderRemoved(String name) {
                heard.add("-" + name);
            }
        });
        // Removing Test 1 frees index 1, which the next added reader takes.
        mManager.removeReaders(r -> r == mReader);
        mManager.addReader(new TestReader());
        // Runs the listener calls posted to the main looper before checking what was heard.
        shadowOf(Looper.getMainLooper()).idle();
        // Readers present before the listener are replayed in no set order; the freed index is reused.
        assertEquals(Set.of("+Test 1", "+Test 2"), new HashSet<>(heard.subList(0, 2)));
        assertEquals(List.of("-Test 1", "+Test 1"), heard.subList(2, 4));
        // The surviving reader kept its name Test 2.
        assertEquals(second, mAll.getReader("Test 2"));
    }

    @Test
    public void handleShareModeProtocolTransmitTransactionAndReset() throws Exception {
        assertThrows(ProtoMismatchException.class, () -> mAll.open("Test 1", Handle.ShareMode.SHARED, 1));
        final Handle exclusive = mAll.open("Test 1", Handle.ShareMode.EXCLUSIVE, 3);
        assertEquals(160, exclusive.getState());
        // While an exclusive handle is open, even a shared open is refused.
        assertThrows(SharingViolationException.class, () -> mAll.open("Test 1", Handle.ShareMode.SHARED, 3));
        exclusive.close(Handle.Disposition.Type.LEAVE_CARD);

        final Handle first = mAll.open("Test 1", Handle.ShareMode.SHARED, 3);
        final Handle second = mAll.open("Test 1", Handle.ShareMode.SHARED, 2);
        assertEquals("Test 1", first.getName());
        final Handle.TransmitResult result = first.transmit(Apdu.wrap(new byte[]{0, (byte) 0xB0, 0, 0}),
                new Handle.ScardIoRequest(2));
        // The four command bytes echoed back, followed by 90 00.
        assertArrayEquals(new byte[]{0, (byte) 0xB0, 0, 0, (byte) 0x90, 0}, result.buffer.array());
        // Asking for protocol 1 on a handle working with 2 is a mismatch.
        assertThrows(ProtoMismatchException.class,
                () -> first.transmit(Apdu.wrap(new byte[4]), new Handle.ScardIoRequest(1)));

        first.beginTransaction();
        // Transactions nest: two begins need two ends, and across both ends a single reset reaches
        // the card.
        first.beginTransaction();
        first.endTransaction(Handle.Disposition.Type.LEAVE_CARD);
        first.endTransaction(Handle.Disposition.Type.RESET_CARD);
        assertEquals(List.of("apdu", "reset"), mReader.log);
        // The reset was made by the first handle, so only the second must reconnect.
        assertThrows(ResetCardException.class, second::beginTransaction);
        // Reconnecting takes note of the reset, after which the second handle can transmit again.
        second.reconnect(Handle.Disposition.Type.LEAVE_CARD, Handle.ShareMode.SHARED, 2);
        second.transmit(Apdu.wrap(new byte[4]), new Handle.ScardIoRequest(2));

        second.close(Handle.Disposition.Type.RESET_CARD);
        assertEquals(288, first.getState());
        first.close(Handle.Disposition.Type.RESET_CARD);
        // The third entry is the second handle's transmit; of the two RESET_CARD closes, only one
        // adds a reset.
        assertEquals(List.of("apdu", "reset", "apdu", "reset"), mReader.log);
        // With no handle left the reader reports 32, the state the waits below pass as current.
        assertEquals(32, mReader.getState());
    }

    private Future<Map<String, ReaderState>> waitForChange(String reader, int state) throws Exception {
        // Holds the executor thread so its state can be polled until it parks.
        final AtomicReference<Thread> waiter = new AtomicReference<>();
        final Future<Map<String, ReaderState>> future = mExecutor.submit(() -> {
            waiter.set(Thread.currentThread());
            final Map<String, ReaderState> states = new HashMap<>();
            // Context 7 ties this wait to cancel(7); with a timeout of -1, an event or a cancel
            // ends it.
            mAll.getStatusChange(Map.of(reader, state), states, -1, 7);
            return states;
        });
        // Until the waiter parks, nothing was reported yet.
        while (waiter.get() == null || (waiter.get().getState() != Thread.State.WAITING
                && waiter.get().getState() != Thread.State.TIMED_WAITING)) {
            Thread.sleep(5);
        }
        return future;
    }

    @Test
    public void getStatusChangeReturnsOnReaderEventPnpAndCancel() throws Exception {
        Future<Map<String, ReaderState>> change = waitForChange("Test 1", 32);
        final Handle handle = mAll.open("Test 1", Handle.ShareMode.EXCLUSIVE, 2);
        // The exclusive open changes the state to 160, which comes back with 2 ORed in as the
        // change mark.
        assertEquals(160 | 2, change.get(10, TimeUnit.SECONDS).get("Test 1").state);
        handle.close(Handle.Disposition.Type.LEAVE_CARD);

        change = waitForChange(PNP, 0);
        mManager.addReader(new TestReader());
        // A reader being added is reported on the PnP name through the 2 bit.
        assertTrue((change.get(10, TimeUnit.SECONDS).get(PNP).state & 2) != 0);

        change = waitForChange("Test 1", 32);
        // cancel(8) names a context nobody waits on; cancel(7) ends the wait, which reports 32
        // without the change bit.
        mAll.cancel(8);
        mAll.cancel(7);
        assertEquals(32, change.get(10, TimeUnit.SECONDS).get("Test 1").state);

        // A caller whose state is out of date gets the news without waiting.
        final Map<String, ReaderState> states = new HashMap<>();
        // Given 0 while the reader is at 32, the call returns at once with the change bit set, so
        // no executor is needed.
        mAll.getStatusChange(Map.of("Test 1", 0), states, -1, 7);
        assertEquals(32 | 2, states.get("Test 1").state);
    }
}
