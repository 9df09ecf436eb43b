/*
 * Drives tag readers through NfcPcscReaderManager on Robolectric's NFC adapter. The manager is
 * built over a shadow adapter and feeds readers into all, and maintenance serves them over the
 * PC/SC socket. Tests hand it discovery intents from IsoDepTag, then take tags away or switch the
 * adapter off, and watch all.readersNames. tearDown closes the socket server, then the manager,
 * then cancels the scope.
 */
package ru.ralvitor.rtcore.nfc

import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import devices.IsoDepTag
import devices.SmartCard
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import pcsc.PcscClient
import ru.ralvitor.rtcore.RtMaintenance
import ru.ralvitor.rtcore.network.NetworkServer
import ru.ralvitor.rtcore.network.api.Parameters
import ru.ralvitor.rtcore.reader.AllPcscReaderManagerImpl
import ru.ralvitor.shared.utility.HangWatchdog

@RunWith(RobolectricTestRunner::class)
class NfcTransportTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val scope = MainScope()
    private val all = AllPcscReaderManagerImpl()
    // Joined by hand as RtCore.doInitialize joins it.
    private val manager = NfcPcscReaderManager(context, nfcAdapter(), all)
    private val maintenance = RtMaintenance(NetworkServer(Parameters(all)))

    private fun nfcAdapter(): NfcAdapter {
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        return NfcAdapter.getDefaultAdapter(context)
    }

    @After
    fun tearDown() {
        maintenance.close(context)
        manager.close(context)
        scope.cancel()
    }

    /**
     * Polls for up to five seconds, idling the main looper every 50 ms; it returns quietly on
     * timeout, so callers assert afterwards.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun tagIntentAddsOneReaderPerTag() {
        val tag = IsoDepTag(byteArrayOf(1, 2, 3, 4))
        manager.handleNfcIntent(scope, tag.discovered())
        // The same tag discovered twice still yields a single reader.
        manager.handleNfcIntent(scope, tag.discovered())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Aktiv Ralvitor ECP NFC 1"), all.readersNames)
    }

    @Test
    fun pcscClientTransmitsToTheTagOverTheSocket() {
        val tag = IsoDepTag(byteArrayOf(7, 7))
        manager.handleNfcIntent(scope, tag.discovered())
        PcscClient(maintenance.makeNewConnectedSocketFd(), 2).use { client ->
            val connected = client.connect("Aktiv Ralvitor ECP NFC 1", 2, 2)
            assertEquals(0, connected.result)
            // SELECT by AID: a header with Lc set to the AID's size, then the AID.
            val select = byteArrayOf(0, 0xA4.toByte(), 4, 0, SmartCard.AID.size.toByte()) + SmartCard.AID
            val answer = client.transmit(connected.card, 2, select).recvBuffer.toByteArray()
            assertArrayEquals(byteArrayOf(0x90.toByte(), 0), answer)
        }
        // The tag's own card saw the SELECT.
        assertTrue(tag.card.isSelected)
    }

    @Test
    fun tagTakenAwayRemovesItsReader() {
        val tag = IsoDepTag(byteArrayOf(5, 6, 7, 8))
        manager.handleNfcIntent(scope, tag.discovered())
        shadowOf(Looper.getMainLooper()).idle()
        // Removal is noticed only some time after the tag leaves, hence the polling before the
        // check.
        tag.takeAway()
        waitFor { all.readersNames.isEmpty() }
        assertEquals(emptyList<String>(), all.readersNames)
    }

    @Test
    fun adapterOffRemovesEveryTagReader() {
        manager.handleNfcIntent(scope, IsoDepTag(byteArrayOf(1)).discovered())
        manager.handleNfcIntent(scope, IsoDepTag(byteArrayOf(2)).discovered())
        // Two distinct tags give two readers, and switching the adapter off drops both at once.
        assertEquals(2, all.readersNames.size)
        IsoDepTag.switchAdapterOff(context)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), all.readersNames)
    }

    @Test
    fun closedWatchdogsLeaveNoThreadBehind() {
        val before = Thread.activeCount()
        // Twenty watchdogs with a one-minute limit are closed at once; the thread count must stay
        // under ten above the start, so closed watchdogs can't each keep a thread alive.
        repeat(20) { HangWatchdog(scope, 60_000L) {}.close() }
        waitFor { Thread.activeCount() < before + 10 }
        assertTrue(Thread.activeCount() < before + 10)
    }
}
