/*
 * Runs the whole app under Robolectric on a simulated phone and checks RtCore's lifecycle-driven
 * transport. An observer records each reader added or removed as "+name" or "-name". Each test
 * starts only once the SPI reader has been added. Tests then plug a USB reader, show an NFC tag or
 * detach, and wait on those events; for USB they also talk to the card over the service socket
 * with PcscClient. RtCore is a single instance for the process, so endTheProcess tears down the
 * activity and closes it after each test.
 */
package ru.ralvitor.rttransport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.nfc.NfcAdapter;
import android.os.Looper;

import app.token.NativeState;

import com.ntssoft.MIG24Driver.MainActivity;
import com.ntssoft.MIG24Driver.MainApplication;

import devices.SmartCard;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;

import pcsc.PcscClient;

import ru.ralvitor.proto.PcscResult;

import start.Phone;

@RunWith(RobolectricTestRunner.class)
public class RtCoreTest {
  private static final String SPI_READER = "Aktiv Ralvitor ECP SPI 1";

  private final MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
  /**
   * Observer callbacks write to this list while waitFor reads it, so it is a copy-on-write list
   * that both sides can use without locking.
   */
  private final List<String> events = new CopyOnWriteArrayList<>();
  private Phone phone;
  private ActivityController<MainActivity> activity;

  /** The app starts on a phone: attached at its start, initialized once its activity starts. */
  @Before
  public void startOnAPhone() throws Exception {
    phone = new Phone(application);
    RtCore.getInstance().addPcscReaderObserver(new RtTransport.PcscReaderObserver() {
      @Override
      public void onReaderAdded(RtTransport.PcscReader reader) {
        events.add("+" + reader.getName());
      }

      @Override
      public void onReaderRemoved(RtTransport.PcscReader reader) {
        events.add("-" + reader.getName());
      }
    });
    // setup drives create, start and resume, and the SPI reader's addition follows from that.
    activity = Robolectric.buildActivity(MainActivity.class).setup();
    waitFor(() -> events.contains("+" + SPI_READER));
  }

  @After
  public void endTheProcess() {
    activity.pause().stop().destroy();
    // Idling for one second of looper time runs the delayed tasks the teardown posted, before
    // RtCore is closed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // RtCore.getInstance() is one object for the whole run, so it is closed after every test.
    RtCore.getInstance().close(application);
  }

  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(condition.getAsBoolean());
  }

  private String added(String prefix) {
    // Returns the first added name that starts with prefix, without its leading +; e.g. "+Aktiv
    // Ralvitor ECP 2" gives "Aktiv Ralvitor ECP 2". Returns null when nothing matched, which
    // waitFor treats as not yet.
    return events.stream().filter(e -> e.startsWith("+" + prefix)).map(e -> e.substring(1)).findFirst().orElse(null);
  }

  @Test
  public void aUsbReaderPluggedInReachesObserversAndThePcscClient() throws Exception {
    // The transport was attached when the application started, before any test code ran.
    assertTrue(NativeState.transportAttached);
    phone.plugUsb("reader", false);
    waitFor(() -> added("Aktiv Ralvitor ECP 2") != null);
    try (PcscClient client = new PcscClient(RtCore.getInstance().getMaintenance().makeNewConnectedSocketFd(), 2)) {
      // Shared mode with T=0 or T=1 offered; the transmit then uses whatever protocol the card
      // settled on.
      PcscResult.ConnectResult connected = client.connect("Aktiv Ralvitor ECP 2", 2, 3);
      assertEquals(0, connected.getResult());
      ByteArrayOutputStream select = new ByteArrayOutputStream();
      select.writeBytes(new byte[] {0, (byte) 0xA4, 4, 0, (byte) SmartCard.AID.length});
      select.writeBytes(SmartCard.AID);
      assertArrayEquals(new byte[] {(byte) 0x90, 0},
          client.transmit(connected.getCard(), connected.getActiveProtocol(), select.toByteArray()).getRecvBuffer().toByteArray());
    }
  }

  @Test
  public void manualInitializeAndFinalizeAreRefusedWhileAttached() {
    // While attached to the lifecycle, manual initialize and finalize both return false.
    assertFalse(RtCore.getInstance().initialize(application, new InitParameters(EnumSet.allOf(TokenInterface.class))));
    assertFalse(RtCore.getInstance().finalize(application));
  }

  @Test
  public void nfcDispatchFollowsTheActivityAndItsTagIntentsBecomeReaders() throws Exception {
    ShadowNfcAdapter nfc = shadowOf(NfcAdapter.getDefaultAdapter(application));
    // Foreground dispatch is enabled on resume and disabled on pause, following the activity.
    assertSame(activity.get(), nfc.getEnabledActivity());
    activity.pause();
    assertSame(activity.get(), nfc.getDisabledActivity());
    activity.resume();
    // Resumed first, so dispatch is enabled again by the time the tag is shown.
    phone.showTag(activity, "0102030405");
    waitFor(() -> added("Aktiv Ralvitor ECP NFC") != null);
  }

  @Test
  public void detachFinalizesEveryManager() throws Exception {
    phone.plugUsb("reader", false);
    waitFor(() -> added("Aktiv Ralvitor ECP 2") != null);
    // Detaching returns true and removes every reader, both the SPI one and the USB one.
    assertTrue(RtCore.getInstance().detachFromLifecycle(application));
    waitFor(() -> events.contains("-" + SPI_READER) && events.contains("-Aktiv Ralvitor ECP 2"));
  }
}
