/*
 * Drives a bonded Bluetooth token from the emulated adapter up to the PC/SC socket. setUp bonds
 * the shadow token device and joins a BtPcscReaderManager to the shared AllPcscReaderManagerImpl.
 * It hands both to BtBondedDeviceManager, then waits until the listener has logged the reader's
 * arrival, so every test starts with that one reader. mEvents keeps the adds and removes in the
 * order heard, marked + or -. tearDown closes the socket server, then the device manager, waits
 * until no reader is left and only then cancels the scope.
 */
package ru.ralvitor.rtcore.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import devices.BluetoothToken;
import devices.SmartCard;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pcsc.PcscClient;

import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.RtMaintenance;
import ru.ralvitor.rtcore.bluetooth.device.BtBondedDeviceManager;
import ru.ralvitor.rtcore.network.NetworkServer;
import ru.ralvitor.rtcore.network.api.Parameters;
import ru.ralvitor.rtcore.reader.AllPcscReaderManager;
import ru.ralvitor.rtcore.reader.AllPcscReaderManagerImpl;
import ru.ralvitor.rtcore.reader.atr.Atr;

import shadows.ShadowBluetoothTokenDevice;

@RunWith(RobolectricTestRunner.class)
public class BluetoothReaderTest {
    /**
     * Name the reader manager reports for the bonded token, used both in the event log and as the
     * PC/SC reader name.
     */
    private static final String READER = "Example Token Reader 1";

    private final Application mContext = RuntimeEnvironment.getApplication();
    private final AllPcscReaderManagerImpl mAll = new AllPcscReaderManagerImpl();
    private final SmartCard mCard = new SmartCard();
    /**
     * The token wraps mCard, so the tests can read the card's state after APDUs have gone through
     * the reader.
     */
    private final BluetoothToken mToken = new BluetoothToken("Ralvitor ECP BT 0042", "00:11:22:33:44:55", mCard);
    /**
     * The listener adds to this list while await reads it; a copy-on-write list lets both happen
     * without a lock.
     */
    private final List<String> mEvents = new CopyOnWriteArrayList<>();
    private final CoroutineScope mScope = CoroutineScopeKt.MainScope();
    private final RtMaintenance mMaintenance = new RtMaintenance(new NetworkServer(new Parameters(mAll)));
    private BluetoothDevice mDevice;
    private BtBondedDeviceManager mDeviceManager;

    @Before
    public void setUp() throws Exception {
        // Permission and an enabled adapter are set up before bonding, so the device manager
        // starts against a usable adapter.
        shadowOf(mContext).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        final BluetoothAdapter adapter = mContext.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        mDevice = ShadowBluetoothTokenDevice.bond(mContext, mToken);
        mAll.addListener(new AllPcscReaderManager.Listener() {
            @Override
            public void onReaderAdded(String name) {
                mEvents.add("+" + name);
            }

            @Override
            public void onReaderRemoved(String name) {
                mEvents.add("-" + name);
            }
        });
        // Joined by hand as RtCore.doInitialize joins it.
        final BtPcscReaderManager manager = new BtPcscReaderManager();
        manager.addListener(mAll);
        mDeviceManager = new BtBondedDeviceManager(adapter, manager, mContext, mScope);
        // The reader appears later, so setUp blocks here and the tests never race its arrival.
        await(() -> mEvents.contains("+" + READER));
    }

    @After
    public void tearDown() throws Exception {
        mMaintenance.close(mContext);
        mDeviceManager.close(mContext);
        // await keeps idling the main looper until the reader's removal has been handled.
        await(() -> mAll.getReadersNames().isEmpty());
        CoroutineScopeKt.cancel(mScope, null);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 1000 times, each round running pending main-looper tasks and sleeping 10 ms,
        // about ten seconds in all; the final assert fails the test if the condition never held.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** SCardConnect, then SCardTransmit of SELECT by AID, over the PC/SC socket as the native client calls them. */
    private byte[] select() throws Exception {
        try (PcscClient client = new PcscClient(mMaintenance.makeNewConnectedSocketFd(), 2)) {
            final PcscResult.ConnectResult connected = client.connect(READER, 2, 2);
            assertEquals(0, connected.getResult());
            // Builds 00 A4 04 00 Lc followed by the AID, with Lc the AID's length; for an AID of n
            // bytes the buffer holds 5 + n bytes.
            final byte[] select = ByteBuffer.allocate(5 + SmartCard.AID.length).put(new byte[]{0, (byte) 0xA4, 4, 0,
                    (byte) SmartCard.AID.length}).put(SmartCard.AID).array();
            // Only the response bytes are returned; a successful SELECT yields the status word 90
            // 00.
            return client.transmit(connected.getCard(), 2, select).getRecvBuffer().toByteArray();
        }
    }

    @Test
    public void bondedTokenBecomesReaderWithTheCardsAtr() throws Exception {
        // Exactly one add was heard, so bonding produced no duplicate reader.
        assertEquals(List.of("+" + READER), mEvents);
        // The reader's card carries the same parsed ATR that the token's card reports.
        assertEquals(Atr.parse(ByteBuffer.wrap(mCard.atr())), mAll.getReader(READER).getCard().getAtr());
    }

    @Test
    public void pcscClientTransmitsToTheCardOverTheSocket() throws Exception {
        assertArrayEquals(new byte[]{(byte) 0x90, 0}, select());
        assertTrue(mCard.isSelected());
    }

    @Test
    public void answerWithBadCrcIsAskedForAgain() throws Exception {
        // The token damages its next answer; the SELECT still succeeds, so the bad answer was
        // fetched again rather than passed on.
        mToken.garbleNextAnswer();
        assertArrayEquals(new byte[]{(byte) 0x90, 0}, select());
    }

    @Test
    public void droppedLinkIsEstablishedAgain() throws Exception {
        mContext.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, mDevice));
        // Waiting for three events keeps the check from running before the re-add.
        await(() -> mEvents.size() == 3);
        assertEquals(List.of("+" + READER, "-" + READER, "+" + READER), mEvents);
    }

    @Test
    public void unbondingRemovesTheReader() throws Exception {
        ShadowBluetoothTokenDevice.unbond(mContext, mDevice);
        await(() -> mEvents.contains("-" + READER));
    }

    @Test
    public void bondedDeviceWithoutANameIsPassedOver() throws Exception {
        final BluetoothDevice unnamed = mContext.getSystemService(BluetoothManager.class).getAdapter()
                .getRemoteDevice("66:77:88:99:AA:BB");
        // The device gets a type but no name; after its bond broadcast and an idle looper, only
        // the token's reader is in the log.
        shadowOf(unnamed).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        mContext.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, unnamed)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("+" + READER), mEvents);
    }
}
