/*
 * Serves one connected local-socket client on its own single worker thread. start queues interact,
 * which announces the connection, runs a handshake that settles on protocol version 1 or 2, builds
 * the matching dispatcher and calls dispatch repeatedly until the thread is interrupted. Every
 * exit from that loop ends in disconnect: the peer closing, a failed dispatch, or shutdown
 * interrupting the worker. disconnect closes the dispatcher and socket and then notifies
 * listeners. A version 2 dispatcher reports a release-context message back through
 * onScardReleaseContext, which stops the worker.
 */
package ru.ralvitor.rtcore.network;

import android.net.LocalSocket;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.ralvitor.proto.PcscVersion;
import ru.ralvitor.rtcore.exception.ConnectionClosedException;
import ru.ralvitor.rtcore.exception.UnsupportedMessageException;
import ru.ralvitor.rtcore.network.api.Parameters;
import ru.ralvitor.shared.utility.Logger;

class NetworkClient implements Version2MessageDispatcher.Listener {
  public interface Listener {
    void onClientConnected(NetworkClient client);

    void onClientDisconnected(NetworkClient client);
  }

  /**
   * Copy-on-write lets listeners be added from other threads while the worker iterates over them;
   * adding the same listener twice keeps one entry.
   */
  private final CopyOnWriteArraySet<Listener> mListeners = new CopyOnWriteArraySet<>();

  private final Parameters mParameters;
  /**
   * All reads for this client happen on this one thread, and shutdownNow interrupts it to end the
   * dispatch loop.
   */
  private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

  private final Socket mSocket;
  /**
   * Set on the worker thread only after the handshake succeeds; it stays null if the handshake
   * throws, which disconnect checks.
   */
  private MessageDispatcher mMessageDispatcher;

  public NetworkClient(LocalSocket socket, Parameters parameters) throws IOException {
    mSocket = new Socket(socket);
    mParameters = Objects.requireNonNull(parameters);
  }

  public Socket getSocket() {
    return mSocket;
  }

  @Override
  public void onScardReleaseContext() {
    // The client asked to close its context, so the loop is stopped; disconnect then runs as the
    // worker leaves interact.
    shutdown();
  }

  public void shutdown() {
    mExecutor.shutdownNow();
  }

  public void start() {
    // Listeners must be added before this, since the connected notice goes out first thing in
    // interact.
    mExecutor.submit(this::interact);
  }

  private void interact() {
    Thread.currentThread().setName(getClass().getName() + " " + Thread.currentThread().getName());
    try {
      for (Listener listener : mListeners) {
        listener.onClientConnected(this);
      }
      int protocolVersion = matchProtocolVersion();
      switch (protocolVersion) {
        case 1:
          mMessageDispatcher = new Version1MessageDispatcher(mSocket, mParameters);
          break;
        case 2:
          Version2MessageDispatcher messageDispatcher = new Version2MessageDispatcher(mSocket, mParameters);
          messageDispatcher.addListener(this);
          mMessageDispatcher = messageDispatcher;
          break;
        default:
          // Not reached in practice, because matchProtocolVersion only ever returns 1 or 2.
          throw new RuntimeException("Unsupported protocol version: " + protocolVersion);
      }
      while (!Thread.currentThread().isInterrupted()) {
        mMessageDispatcher.dispatch();
      }
    } catch (ConnectionClosedException e) {
      Logger.i(getClass().getName(), e::getMessage);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      disconnect();
    }
  }

  // Handshake: reads the socket type and the client's protocol version, answers with the version to use.
  private int matchProtocolVersion() throws IOException, UnsupportedMessageException {
    ByteBuffer messageLength = ByteBuffer.allocate(Integer.BYTES);

    mSocket.input.readData(messageLength);
    int socketType = messageLength.getInt(0);

    // Only socket type 0 is served; any other value ends the session before a version is read.
    if (socketType != 0) {
      throw new UnsupportedMessageException("Unsupported socket type: " + socketType);
    }
    // The same four-byte buffer is reused for the length of the version message, read as a
    // big-endian int.
    mSocket.input.readData(messageLength);
    int length = messageLength.getInt(0);
    ByteBuffer versionBytes = ByteBuffer.allocate(length);
    mSocket.input.readData(versionBytes);
    PcscVersion.Version version = PcscVersion.Version.parseFrom(versionBytes.array());
    int accepted = version.getVersion();
    // A requested version of 1 or 2 is kept; any other, for example 5 or 0, is answered with 2,
    // and both sides then use 2.
    switch (accepted) {
      case 1:
      case 2:
        break;
      default:
        accepted = 2;
    }
    PcscVersion.Version.Builder acceptedVersion = PcscVersion.Version.newBuilder();
    acceptedVersion.setVersion(accepted);
    PcscVersion.Version versionMessage = acceptedVersion.build();
    // The reply uses the same framing as the request: a four-byte big-endian length followed by
    // the serialized Version message.
    messageLength.putInt(0, versionMessage.getSerializedSize());
    mSocket.output.write(messageLength.array());
    versionMessage.writeTo(mSocket.output);
    return accepted;
  }

  public void addListener(Listener listener) {
    mListeners.add(Objects.requireNonNull(listener));
  }

  private void disconnect() {
    Logger.v(getClass().getName(), () -> ">disconnect");
    shutdown();
    if (mMessageDispatcher != null) {
      mMessageDispatcher.close();
    }
    try {
      try {
        // The input is shut down before close; close sits in finally so it runs even if
        // shutdownInput throws, and either failure is only logged.
        mSocket.socket.shutdownInput();
      } finally {
        mSocket.close();
      }
    } catch (IOException e) {
      Logger.w(getClass().getName(), e::getMessage);
    }
    // Listeners hear of the disconnect last, after the socket is closed; the server uses this to
    // drop the client from its set.
    for (Listener listener : mListeners) {
      listener.onClientDisconnected(this);
    }
    Logger.v(getClass().getName(), () -> "<disconnect");
  }
}
