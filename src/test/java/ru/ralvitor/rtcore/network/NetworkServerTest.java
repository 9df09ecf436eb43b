/*
 * Checks the PC/SC socket server alone, with an empty AllPcscReaderManagerImpl behind it. Each
 * test opens a PcscClient on a fresh socket from RtMaintenance. The version passed to the client
 * is offered in the handshake, and the version the server settles on ends up in client.version.
 * tearDown closes the maintenance object after every test.
 */
package ru.ralvitor.rtcore.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pcsc.PcscClient;
import ru.ralvitor.proto.PcscCall.Call.CallType;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.RtMaintenance;
import ru.ralvitor.rtcore.network.api.Parameters;
import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;
import ru.ralvitor.rtcore.reader.AllPcscReaderManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class NetworkServerTest {
  /**
   * Special reader name a status-change caller watches to hear readers come and go, rather than a
   * real reader.
   */
  private static final String PNP = "\\\\?PnP?\\Notification";
  // Built as RtCore builds it.
  private final RtMaintenance mMaintenance =
      new RtMaintenance(new NetworkServer(new Parameters(new AllPcscReaderManagerImpl())));

  @After
  public void tearDown() {
    mMaintenance.close(RuntimeEnvironment.getApplication());
  }

  private PcscClient connect(int version) throws IOException {
    return new PcscClient(mMaintenance.makeNewConnectedSocketFd(), version);
  }

  @Test
  public void listsNoReaderAfterEitherHandshake() throws IOException {
    for (int version : new int[] {1, 2}) {
      try (PcscClient client = connect(version)) {
        assertEquals(version, client.version);
        PcscResult.ListReadersResult result = client.listReaders();
        assertEquals(0, result.getResult());
        assertEquals(0, result.getReadersNamesCount());
      }
    }
  }

  @Test
  public void unknownVersionIsAnsweredWithVersion2() throws IOException {
    // A client offering 3 is settled on 2 rather than refused.
    try (PcscClient client = connect(3)) {
      assertEquals(2, client.version);
    }
  }

  @Test
  public void statusChangeOnPnpReaderTimesOutAndIsCancelled() throws Exception {
    try (PcscClient client = connect(2)) {
      // With no readers, a 100 ms wait on the PnP name sees no change and ends with
      // SCARD_E_TIMEOUT.
      assertEquals(PcscErrorCodes.SCARD_E_TIMEOUT.getValue(),
          client.getStatusChange(100, new String[] {PNP}, new int[] {0}).getResult());

      // A wait of up to a minute runs on another thread, so this thread can cancel it over the
      // same client.
      CompletableFuture<PcscResult.GetStatusChangeResult> waiting = CompletableFuture.supplyAsync(() -> {
        try {
          return client.getStatusChange(60_000, new String[] {PNP}, new int[] {0});
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      });
      // A cancel sent before the wait has begun reaches nobody, so it is repeated until the wait ends.
      while (!waiting.isDone()) {
        // Each cancel succeeds with 0 even when no wait was there for it to end.
        assertEquals(0, client.cancel().getResult());
        Thread.sleep(50);
      }
      // The cancelled wait ends with no change marked.
      assertEquals(0, waiting.get().getResult());
      assertEquals(0, waiting.get().getReaderStates(0));
    }
  }

  @Test
  public void connectToUnknownReaderFails() throws IOException {
    try (PcscClient client = connect(1)) {
      assertEquals(PcscErrorCodes.SCARD_E_UNKNOWN_READER.getValue(), client.connect("Reader 0", 2, 3).getResult());
    }
  }

  @Test
  public void unservedCallEndsOnlyItsConnection() throws IOException {
    for (int version : new int[] {1, 2}) {
      try (PcscClient client = connect(version)) {
        // SaveKey gets no usable answer, so the call throws; closing may throw as well, and the
        // catch absorbs that.
        assertThrows(IOException.class, () -> client.call(CallType.SaveKey, ByteString.EMPTY));
      } catch (IOException closedAlready) {
        // v2 sends Close on a socket the service has shut.
      }
    }
    // A new connection still lists readers, so the failure stayed with the one socket.
    try (PcscClient client = connect(2)) {
      assertTrue(client.listReaders().getReadersNamesList().isEmpty());
    }
  }
}
