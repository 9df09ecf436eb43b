/*
 * Exercises the SPI path at two levels. Most tests drive a SpiTransmitter straight over a
 * SpiPhysicalTransport to the emulated SecureElement. receivedPcbs records the PCB of each block
 * the host sends, and the element's corrupt and waiting-time counters script faults, so the trace
 * shows how the T=1 exchange recovered. The other two tests use joinSpiDevices, where
 * SpiDeviceManagerImpl turns the spi service's device into a reader in mAll, reached by a
 * PcscClient over RtMaintenance's socket.
 */
package ru.ralvitor.rtcore.spi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import devices.SecureElement;
import pcsc.PcscClient;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.RtMaintenance;
import ru.ralvitor.rtcore.network.NetworkServer;
import ru.ralvitor.rtcore.network.api.Parameters;
import ru.ralvitor.rtcore.reader.AllPcscReaderManagerImpl;
import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.rtcore.spi.device.SpiDeviceManagerImpl;
import ru.ralvitor.rtcore.spi.device.SpiDeviceManagerKt;
import ru.ralvitor.rtcore.spi.device.SpiPhysicalTransport;
import ru.ralvitor.spi.SpiManager;

@RunWith(RobolectricTestRunner.class)
public class SpiTransportTest {
    /**
     * SELECT by AID with a six-byte AID: eleven bytes in all, more than the IFSC of 8 used in
     * setUp.
     */
    private static final byte[] SELECT = {0x00, (byte) 0xA4, 0x04, 0x00, 0x06, (byte) 0xF0, 'R', 'A', 'L', 'V', 0x01};
    /**
     * GET CHALLENGE asking for 8 bytes; the answer is those 8 plus 90 00, hence the length 10
     * checked below.
     */
    private static final byte[] GET_CHALLENGE = {0x00, (byte) 0x84, 0x00, 0x00, 0x08};

    private static final String READER = "Aktiv Ralvitor ECP SPI 1";

    private final Context mContext = RuntimeEnvironment.getApplication();
    private final AllPcscReaderManagerImpl mAll = new AllPcscReaderManagerImpl();
    private final SecureElement mElement = new SecureElement();
    private SpiTransmitter mTransmitter;

    @Before
    public void setUp() throws Exception {
        mTransmitter = new SpiTransmitter(new SpiPhysicalTransport(
                new SpiManager(Map.of("se", mElement)).openSpiDevice("se"), 1_000L, 300), 8);
        // Cleared so each test's trace holds only the blocks that test caused.
        mElement.receivedPcbs.clear();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds,
        // before the assert.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Joins the "spi" service's devices to the readers as RtCore.doInitialize joins them. */
    private SpiDeviceManagerImpl joinSpiDevices() throws InterruptedException {
        final SpiPcscReaderManager readers = new SpiPcscReaderManager();
        readers.addListener(mAll);
        final SpiDeviceManagerImpl devices = new SpiDeviceManagerImpl(
                SpiDeviceManagerKt.getSpiManager(mContext), readers, CoroutineScopeKt.MainScope());
        // Waits until the service's device is the one and only reader.
        await(() -> mAll.getReadersNames().equals(List.of(READER)));
        return devices;
    }

    @Test
    public void spiDeviceOfTheServiceBecomesAReaderAndClosingLosesIt() throws Exception {
        final SpiDeviceManagerImpl devices = joinSpiDevices();
        // The card behind the reader passes the same ATR check that CardRulesTest exercises.
        assertTrue(mAll.getReader(READER).getCard().getAtr().isRalvitorAtr());

        devices.close(mContext);
        // Closing the device manager removes the reader, and await allows for that happening
        // later.
        await(() -> mAll.getReadersNames().isEmpty());
    }

    @Test
    public void pcscClientTransmitsToTheSecureElementsCardOverTheSocket() throws Exception {
        final SpiDeviceManagerImpl devices = joinSpiDevices();
        final RtMaintenance maintenance = new RtMaintenance(new NetworkServer(new Parameters(mAll)));
        try (PcscClient client = new PcscClient(maintenance.makeNewConnectedSocketFd(), 2)) {
            final PcscResult.ConnectResult connected = client.connect(READER, 2, 2);
            assertEquals(0, connected.getResult());
            assertArrayEquals(new byte[]{(byte) 0x90, 0x00},
                    client.transmit(connected.getCard(), 2, SELECT).getRecvBuffer().toByteArray());
        } finally {
            // The socket server is closed before the devices, whether or not the exchange
            // succeeded.
            maintenance.close(mContext);
            devices.close(mContext);
        }
    }

    @Test
    public void apduLongerThanIfscGoesInChainedIBlocks() throws Exception {
        assertArrayEquals(new byte[]{(byte) 0x90, 0x00}, transmit(SELECT));
        // The card received the whole SELECT once the chain was reassembled.
        assertTrue(mElement.card.isSelected());
        // 11 bytes at IFSC 8: I(0, more), then I(1) after the card's R(1).
        assertEquals(List.of(0x20, 0x40), mElement.receivedPcbs);
    }

    @Test
    public void blockWithBadCrcIsAskedForAgainAndNakedBlockIsSentAgain() throws Exception {
        // One corrupted answer from the card.
        mElement.corruptAnswers = 1;
        assertEquals(10, transmit(GET_CHALLENGE).length);
        // The card's I-block failed its CRC check: R(0, other error) asks for it again.
        assertEquals(List.of(0x00, 0x82), mElement.receivedPcbs);

        mElement.receivedPcbs.clear();
        // This time one of the host's blocks reaches the card damaged.
        mElement.corruptRequests = 1;
        assertEquals(10, transmit(GET_CHALLENGE).length);
        // The card's R(1, CRC error) for the damaged I(1) makes the host send I(1) again.
        assertEquals(List.of(0x40), mElement.receivedPcbs);

        // Three corrupted answers in a row end in IOException, whereas the single one above was
        // recovered.
        mElement.corruptAnswers = 3;
        assertThrows(IOException.class, () -> transmit(GET_CHALLENGE));
    }

    @Test
    public void waitingTimeExtensionIsConfirmedBeforeTheAnswer() throws Exception {
        // The card asks once for more time before it answers.
        mElement.waitingTimeExtensions = 1;
        assertEquals(10, transmit(GET_CHALLENGE).length);
        // S(WTX response) with the card's multiplier.
        assertEquals(List.of(0x00, 0xE3), mElement.receivedPcbs);
    }

    private byte[] transmit(byte[] apdu) throws Exception {
        // Copies the response's remaining bytes into an array so the tests compare plain bytes.
        final ByteBuffer response = mTransmitter.transmit(Apdu.wrap(apdu));
        final byte[] bytes = new byte[response.remaining()];
        response.get(bytes);
        return bytes;
    }
}
