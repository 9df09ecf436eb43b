/*
 * Base for one connection's message reader. Subclasses implement dispatch and use readInt and
 * readByteBuffer to take fixed-size pieces from the socket input. Every method maps to the same
 * PcscApi built from the shared Parameters, and close stops the sender executor before closing
 * that API.
 */
package ru.ralvitor.rtcore.network;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.ralvitor.rtcore.exception.UnsupportedMessageException;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.network.api.Parameters;
import ru.ralvitor.rtcore.network.api.PcscApi;
import ru.ralvitor.rtcore.network.methodhandler.Method;

/**
 * Reads the messages of one connection. Every call of the connection goes to one PcscApi; results
 * are written by one sender thread, so they never interleave on the socket.
 */
abstract class MessageDispatcher {
  protected final Socket mSocket;
  /**
   * shutdown in close lets results already queued here still run but accepts no new ones.
   */
  protected final ExecutorService mResponseSender = Executors.newSingleThreadExecutor();
  private final PcscApi mPcscApi;

  public MessageDispatcher(Socket socket, Parameters parameters) {
    mSocket = Objects.requireNonNull(socket);
    mPcscApi = new PcscApi(parameters);
  }

  // Big-endian, as ByteBuffer reads by default.
  protected int readInt() throws IOException {
    // getInt(0) reads by absolute index, so the position left by the read does not matter; bytes
    // 00 00 01 02 give 258.
    return readByteBuffer(Integer.BYTES).getInt(0);
  }

  protected ByteBuffer readByteBuffer(int length) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(length);
    mSocket.input.readData(buffer);
    return buffer;
  }

  /**
   * The method argument is not consulted; every call type gets this connection's one PcscApi.
   */
  protected Api getApiByMethod(Method method) {
    return mPcscApi;
  }

  public abstract void dispatch() throws IOException, UnsupportedMessageException;

  public void close() {
    mResponseSender.shutdown();
    mPcscApi.close();
  }
}
