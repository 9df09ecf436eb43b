package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidValueException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.exception.pcsc.ReaderUnavailableException;
import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.exception.pcsc.UnexpectedException;
import ru.ralvitor.rtcore.exception.pcsc.UnsupportedFeatureException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.network.api.ScardHandle;

class ConnectMethodHandler extends PcscMethodHandler<PcscCall.ConnectCall, PcscResult.ConnectResult> {
    public ConnectMethodHandler(ByteString messageLite, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.ConnectCall.parseFrom(messageLite), api);
    }

    @Override
    public void checkRequest() throws InvalidValueException {
        // Only share modes 1, 2 and 3 pass. Mode 3 requires preferredProtocols to be 0. Modes 1
        // and 2 need at least one of the two low bits set: for example protocols 4 fails because 4
        // & 3 == 0, while 2 passes.
        int shareMode = this.mRequest.getShareMode();
        if (shareMode != 3 && shareMode != 1 && shareMode != 2) {
            throw new InvalidValueException("Invalid share mode: " + shareMode);
        }
        int preferredProtocols = this.mRequest.getPreferredProtocols();
        if (shareMode == 3 && preferredProtocols != 0) {
            throw new InvalidValueException("Invalid share mode: " + shareMode + " and preferred protocols: " + preferredProtocols);
        } else if (shareMode != 3 && (preferredProtocols & 3) == 0) {
            throw new InvalidValueException("Invalid share mode: " + shareMode + " and preferred protocols: " + preferredProtocols);
        }
    }

    @Override
    public PcscResult.ConnectResult buildFailedResult(int i) {
        return PcscResult.ConnectResult.newBuilder().setResult(i).build();
    }

    @Override
    public PcscResult.ConnectResult doProcess() throws InternalErrorException, InvalidHandleException, NfcException, ProtoMismatchException, ReaderUnavailableException, SharingViolationException, UnexpectedException, UnsupportedFeatureException {
        // Stays null until the handle is registered in the context, so the catch below closes only
        // what was actually stored.
        Integer num = null;
        try {
            int shareMode = this.mRequest.getShareMode();
            int preferredProtocols = this.mRequest.getPreferredProtocols();
            logv(() -> {
                return "_processConnect " + this.mRequest.getReaderName() + String.format(", shareMode: %x, preferredProtocols: %x", Integer.valueOf(shareMode), Integer.valueOf(preferredProtocols));
            });
            Handle open = getParameters().getAllReadersManager().open(this.mRequest.getReaderName(), Handle.ShareMode.fromValue(shareMode), preferredProtocols);
            // The id comes from the ScardHandle counter and is independent of the reader.
            int nextId = ScardHandle.getNextId();
            num = Integer.valueOf(nextId);
            getContext().putScardHandle(nextId, open);
            PcscResult.ConnectResult.Builder newBuilder = PcscResult.ConnectResult.newBuilder();
            newBuilder.setActiveProtocol(open.getProtocol());
            newBuilder.setCard(nextId);
            logv(() -> {
                return "_processConnect " + this.mRequest.getReaderName() + String.format(", handle: %x, activeProtocol: %x", Integer.valueOf(nextId), Integer.valueOf(open.getProtocol()));
            });
            return newBuilder.build();
        } catch (Exception e) {
            // Release the handle if it was already registered before the failure
            if (num != null) {
                getContext().tryCloseScardHandle(num.intValue(), Handle.Disposition.Type.LEAVE_CARD);
            }
            // The exception is rethrown so that process maps it to an error code.
            throw e;
        }
    }
}
