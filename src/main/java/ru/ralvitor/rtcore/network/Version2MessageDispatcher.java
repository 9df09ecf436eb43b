/*
 * Serves protocol version 2. Every frame is a four-byte length followed by a Message envelope,
 * which is either a Call carrying a call type and body, or a Close. Calls are started and not
 * awaited, so the reader moves on to the next frame while earlier calls still run. Each result is
 * wrapped in a Result tagged with the call's id and written on mResponseSender, possibly out of
 * request order. A Close is passed to listeners, which for the network client stops the session.
 */
package ru.ralvitor.rtcore.network;

import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscMessage;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.UnsupportedMessageException;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.network.api.Parameters;
import ru.ralvitor.rtcore.network.methodhandler.Method;
import ru.ralvitor.rtcore.network.methodhandler.MethodHandler;
import ru.ralvitor.shared.utility.Logger;

class Version2MessageDispatcher extends MessageDispatcher {
  /**
   * Static, so result message ids come from one counter shared by all version 2 connections in the
   * process, handed out as 0, 1, 2 and so on.
   */
  private static final AtomicLong gSequenceNumber = new AtomicLong(0);
  private final CopyOnWriteArraySet<Listener> mListeners = new CopyOnWriteArraySet<>();

  public interface Listener {
    void onScardReleaseContext();
  }

  public Version2MessageDispatcher(Socket socket, Parameters parameters) {
    super(socket, parameters);
  }

  public void addListener(Listener listener) {
    mListeners.add(Objects.requireNonNull(listener));
  }

  @Override
  public void dispatch() throws IOException, UnsupportedMessageException {
    int messageLength = readInt();
    ByteBuffer message = readByteBuffer(messageLength);
    PcscMessage.Message callMessage = PcscMessage.Message.parseFrom(message.array());

    // Returns without reading further; the listener interrupts the worker, so the dispatch loop
    // stops before the next frame.
    if (PcscMessage.Message.MessageType.Close == callMessage.getType()) {
      scardReleaseContext();
      return;
    }
    if (PcscMessage.Message.MessageType.Call != callMessage.getType()) {
      throw new UnsupportedMessageException("Unsupported message type: " + callMessage.getType());
    }
    PcscCall.Call call = PcscCall.Call.parseFrom(callMessage.getBody());
    Method method = Method.fromCallType(call.getType());
    Api api = getApiByMethod(method);
    CompletableFuture<MessageLite> future = api.processMethodCall(method, call.getBody());
    // The handler is prepared now so the completion callback can build a failure result without
    // parsing the call again.
    MethodHandler methodHandler = getApiByMethod(method).makeMethodHandler(method, call.getBody());
    // The request's envelope id becomes the result's call id, letting the client match replies
    // that finish out of order.
    future.whenCompleteAsync((result, exception) -> {
      // Only a non-null result with no exception counts as success; anything else gets the
      // method's default failure result.
      if (result != null && exception == null) {
        sendResult(callMessage.getId(), result);
      } else {
        exception.printStackTrace();
        sendResult(callMessage.getId(), methodHandler.buildFailedResult(methodHandler.getDefaultErrorCode()));
      }
    }, mResponseSender);
  }

  private void scardReleaseContext() {
    for (Listener listener : mListeners) {
      listener.onScardReleaseContext();
    }
  }

  private void sendResult(long id, MessageLite message) {
    PcscResult.Result.Builder result = PcscResult.Result.newBuilder();
    result.setCallId(id);
    result.setBody(message.toByteString());

    PcscResult.Result callResult = result.build();

    PcscMessage.Message.Builder responseMessage = PcscMessage.Message.newBuilder();
    responseMessage.setId(gSequenceNumber.getAndIncrement());
    responseMessage.setType(PcscMessage.Message.MessageType.Result);
    responseMessage.setBody(callResult.toByteString());

    PcscMessage.Message resultMessage = responseMessage.build();

    ByteBuffer messageLength = ByteBuffer.allocate(Integer.BYTES);
    int size = resultMessage.getSerializedSize();
    messageLength.putInt(0, size);
    try {
      // Locking the output stream keeps one reply's length prefix and body from interleaving with
      // another reply written on a different thread.
      synchronized (mSocket.output) {
        mSocket.output.write(messageLength.array());
        resultMessage.writeTo(mSocket.output);
      }
    } catch (IOException e) {
      Logger.e(getClass().getName(), e::getMessage);
    }
  }
}
