/*
 * Serves protocol version 1. Each dispatch call reads one request, made of a call-type number and
 * a body length as four-byte ints followed by the body. It runs the matching API method and waits
 * for it before writing a length-prefixed reply. Requests are therefore handled strictly one at a
 * time, and a failed or interrupted call is answered with the handler's default failure result
 * rather than ending the session.
 */
package ru.ralvitor.rtcore.network;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.rtcore.exception.UnsupportedMessageException;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.network.api.Parameters;
import ru.ralvitor.rtcore.network.methodhandler.Method;
import ru.ralvitor.rtcore.network.methodhandler.MethodHandler;
import ru.ralvitor.shared.utility.Logger;

class Version1MessageDispatcher extends MessageDispatcher {

  public Version1MessageDispatcher(Socket socket, Parameters parameters) {
    super(socket, parameters);
  }

  @Override
  public void dispatch() throws IOException, UnsupportedMessageException {
    // Message header: call type, then body length.
    int callTypeNumber = readInt();
    ByteBuffer call = readByteBuffer(readInt());

    PcscCall.Call.CallType callType = PcscCall.Call.CallType.forNumber(callTypeNumber);
    // forNumber gives null for a number outside the known call types, and the exception then ends
    // the client session.
    if (callType == null) {
      throw new UnsupportedMessageException("Call type is null");
    }
    Method method = Method.fromCallType(callType);
    Api api = getApiByMethod(method);
    // copyFrom consumes the buffer, so the bytes are taken once for both the call and its error path.
    ByteString data = ByteString.copyFrom(call);
    Future<MessageLite> future = api.processMethodCall(method, data);
    try {
      // Blocking here keeps the next request from being read until this reply has been written.
      sendResult(future.get());
    } catch (ExecutionException | InterruptedException e) {
      if (e instanceof InterruptedException) {
        Thread.currentThread().interrupt();
        Logger.d(getClass().getName(), () -> "InterruptedException");
      }
      // A handler built from the same bytes supplies the failure result that fits this method.
      MethodHandler methodHandler = api.makeMethodHandler(method, data);
      sendResult(methodHandler.buildFailedResult(methodHandler.getDefaultErrorCode()));
    }
  }

  private void sendResult(MessageLite result) {
    ByteBuffer message = ByteBuffer.allocate(Integer.BYTES);
    int size = result.getSerializedSize();
    // The four-byte big-endian length prefix is followed by the message; a write failure is only
    // logged.
    message.putInt(0, size);
    try {
      mSocket.output.write(message.array());
      result.writeTo(mSocket.output);
    } catch (IOException e) {
      Logger.e(getClass().getName(), e::getMessage);
    }
  }
}
