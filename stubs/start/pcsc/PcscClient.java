// Stands in for the native PC/SC client (the app's C library that talks to RtCore over the local
// socket): handshake, then PC/SC calls as ru.ralvitor.proto messages, v1 one at a time, v2 by call id.
package pcsc;

import android.os.ParcelFileDescriptor;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicLong;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscCall.Call.CallType;
import ru.ralvitor.proto.PcscMessage;
import ru.ralvitor.proto.PcscPci;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.proto.PcscVersion;

public final class PcscClient implements Closeable {
  private final ParcelFileDescriptor mFd;
  private final DataInputStream mIn;
  private final DataOutputStream mOut;
  /** The protocol version the service accepted. */
  public final int version;
  private final AtomicLong mNextId = new AtomicLong();
  private final Map<Long, CompletableFuture<ByteString>> mPending = new ConcurrentHashMap<>();
  private volatile IOException mEnded;

  /** Connects over fd (from makeNewConnectedSocketFd) asking for protocol version 1 or 2. */
  public PcscClient(ParcelFileDescriptor fd, int wantedVersion) throws IOException {
    mFd = fd;
    mIn = new DataInputStream(new FileInputStream(fd.getFileDescriptor()));
    mOut = new DataOutputStream(new FileOutputStream(fd.getFileDescriptor()));
    mOut.writeInt(0); // socket type
    writeFrame(PcscVersion.Version.newBuilder().setVersion(wantedVersion).build().toByteArray());
    version = PcscVersion.Version.parseFrom(readFrame()).getVersion();
    if (version == 2) {
      Thread reader = new Thread(this::readResults, "PcscClient results");
      reader.setDaemon(true);
      reader.start();
    }
  }

  public PcscResult.ListReadersResult listReaders() throws IOException {
    return call(CallType.ListReaders, PcscCall.ListReadersCall.newBuilder().build(), PcscResult.ListReadersResult.parser());
  }

  public PcscResult.ConnectResult connect(String reader, int shareMode, int preferredProtocols) throws IOException {
    return call(CallType.Connect, PcscCall.ConnectCall.newBuilder().setReaderName(reader).setShareMode(shareMode)
        .setPreferredProtocols(preferredProtocols).build(), PcscResult.ConnectResult.parser());
  }

  public PcscResult.ReconnectResult reconnect(int card, int shareMode, int preferredProtocols, int initialization) throws IOException {
    return call(CallType.Reconnect, PcscCall.ReconnectCall.newBuilder().setCard(card).setShareMode(shareMode)
        .setPreferredProtocols(preferredProtocols).setInitialization(initialization).build(), PcscResult.ReconnectResult.parser());
  }

  public PcscResult.DisconnectResult disconnect(int card, int disposition) throws IOException {
    return call(CallType.Disconnect, PcscCall.DisconnectCall.newBuilder().setCard(card).setDisposition(disposition).build(),
        PcscResult.DisconnectResult.parser());
  }

  public PcscResult.BeginTransactionResult beginTransaction(int card) throws IOException {
    return call(CallType.BeginTransaction, PcscCall.BeginTransactionCall.newBuilder().setCard(card).build(),
        PcscResult.BeginTransactionResult.parser());
  }

  public PcscResult.EndTransactionResult endTransaction(int card, int disposition) throws IOException {
    return call(CallType.EndTransaction, PcscCall.EndTransactionCall.newBuilder().setCard(card).setDisposition(disposition).build(),
        PcscResult.EndTransactionResult.parser());
  }

  public PcscResult.StatusResult status(int card) throws IOException {
    return call(CallType.Status, PcscCall.StatusCall.newBuilder().setCard(card).build(), PcscResult.StatusResult.parser());
  }

  public PcscResult.TransmitResult transmit(int card, int protocol, byte[] apdu) throws IOException {
    return call(CallType.Transmit, PcscCall.TransmitCall.newBuilder().setCard(card)
        .setRequest(PcscPci.PciRequest.newBuilder().setProtocol(protocol).setData(ByteString.EMPTY).build())
        .setSendBuffer(ByteString.copyFrom(apdu)).build(), PcscResult.TransmitResult.parser());
  }

  public PcscResult.GetAttribResult getAttrib(int card, int attributeId) throws IOException {
    return call(CallType.GetAttrib, PcscCall.GetAttribCall.newBuilder().setCard(card).setAttributeId(attributeId).build(),
        PcscResult.GetAttribResult.parser());
  }

  /** readers[i] is asked with currentStates[i]; timeout in milliseconds. */
  public PcscResult.GetStatusChangeResult getStatusChange(int timeout, String[] readers, int[] currentStates) throws IOException {
    PcscCall.GetStatusChangeCall.Builder request = PcscCall.GetStatusChangeCall.newBuilder().setTimeout(timeout);
    for (int i = 0; i < readers.length; i++) {
      request.addReaderNames(readers[i]).addCurrentStates(currentStates[i]);
    }
    return call(CallType.GetStatusChange, request.build(), PcscResult.GetStatusChangeResult.parser());
  }

  public PcscResult.CancelResult cancel() throws IOException {
    return call(CallType.Cancel, PcscCall.CancelCall.newBuilder().build(), PcscResult.CancelResult.parser());
  }

  private <R extends MessageLite> R call(CallType type, MessageLite request, Parser<R> parser) throws IOException {
    return parser.parseFrom(call(type, request.toByteString()));
  }

  /** Sends one call and waits for its result body; safe to use from several threads. */
  public ByteString call(CallType type, ByteString body) throws IOException {
    if (version == 1) {
      synchronized (this) {
        mOut.writeInt(type.getNumber());
        writeFrame(body.toByteArray());
        return ByteString.copyFrom(readFrame());
      }
    }
    long id = mNextId.incrementAndGet();
    CompletableFuture<ByteString> result = new CompletableFuture<>();
    mPending.put(id, result);
    if (mEnded != null) {
      result.completeExceptionally(mEnded);
    }
    send(PcscMessage.Message.newBuilder().setId(id).setType(PcscMessage.Message.MessageType.Call)
        .setBody(PcscCall.Call.newBuilder().setType(type).setBody(body).build().toByteString()).build());
    try {
      return result.get();
    } catch (ExecutionException e) {
      throw new IOException(e.getCause());
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IOException(e);
    }
  }

  /** v2: sends Close (the service releases the context and its handles); then closes the socket. */
  @Override
  public void close() throws IOException {
    try {
      if (version == 2) {
        send(PcscMessage.Message.newBuilder().setId(mNextId.incrementAndGet())
            .setType(PcscMessage.Message.MessageType.Close).setBody(ByteString.EMPTY).build());
      }
    } finally {
      mFd.close();
    }
  }

  private void readResults() {
    try {
      while (true) {
        PcscMessage.Message message = PcscMessage.Message.parseFrom(readFrame());
        PcscResult.Result result = PcscResult.Result.parseFrom(message.getBody());
        CompletableFuture<ByteString> pending = mPending.remove(result.getCallId());
        if (pending != null) {
          pending.complete(result.getBody());
        }
      }
    } catch (IOException e) {
      mEnded = e;
      mPending.values().forEach(pending -> pending.completeExceptionally(e));
    }
  }

  private synchronized void send(PcscMessage.Message message) throws IOException {
    writeFrame(message.toByteArray());
  }

  private void writeFrame(byte[] data) throws IOException {
    mOut.writeInt(data.length);
    mOut.write(data);
    mOut.flush();
  }

  private byte[] readFrame() throws IOException {
    byte[] data = new byte[mIn.readInt()];
    mIn.readFully(data);
    return data;
  }
}
