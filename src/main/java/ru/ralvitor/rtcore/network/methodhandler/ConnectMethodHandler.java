/*
 * Validates the share mode and preferred protocols, then opens the named reader through the
 * all-readers manager. It registers the handle in the context under a fresh id and returns that id
 * as card, together with the active protocol. PcscApi runs this synchronously and uses the
 * returned card and a result of 0 to create the card's executor. If a step fails after
 * registration, the handle is removed and closed before the exception is rethrown, and process
 * then turns the exception into a failure result.
 */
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
    public ConnectMethodHandler(ByteString data, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.ConnectCall.parseFrom(data), api);
    }

    @Override
    public void checkRequest() throws InvalidValueException {
        int shareMode = this.mRequest.getShareMode();
        // Only share modes 1, 2 and 3 pass. For example, 0 or 4 is rejected before doProcess runs.
        if (shareMode != 3 && shareMode != 1 && shareMode != 2) {
            throw new InvalidValueException("Invalid share mode: " + shareMode);
        }
        int preferredProtocols = this.mRequest.getPreferredProtocols();
        // Mode 3 requires protocols to be exactly 0. The other modes need at least one of the two
        // low bits set: mode 2 with protocols 4 fails because 4 & 3 = 0, and with 6 it passes
        // because 6 & 3 = 2.
        if (shareMode == 3 && preferredProtocols != 0) {
            throw new InvalidValueException("Invalid share mode: " + shareMode + " and preferred protocols: " + preferredProtocols);
        } else if (shareMode != 3 && (preferredProtocols & 3) == 0) {
            throw new InvalidValueException("Invalid share mode: " + shareMode + " and preferred protocols: " + preferredProtocols);
        }
    }

    @Override
    public PcscResult.ConnectResult buildFailedResult(int errorCode) {
        return PcscResult.ConnectResult.newBuilder().setResult(errorCode).build();
    }

    @Override
    public PcscResult.ConnectResult doProcess() throws InternalErrorException, InvalidHandleException, NfcException, ProtoMismatchException, ReaderUnavailableException, SharingViolationException, UnexpectedException, UnsupportedFeatureException {
        // A boxed Integer, so null can mean that nothing has been registered yet.
        Integer registeredId = null;
        try {
            int shareMode = this.mRequest.getShareMode();
            int preferredProtocols = this.mRequest.getPreferredProtocols();
            logv(() -> "_processConnect " + this.mRequest.getReaderName() + String.format(", shareMode: %x, preferredProtocols: %x", shareMode, preferredProtocols));
            // If open throws, nothing is registered yet and the exception passes straight out.
            Handle handle = getParameters().getAllReadersManager().open(this.mRequest.getReaderName(), Handle.ShareMode.fromValue(shareMode), preferredProtocols);
            int nextId = ScardHandle.getNextId();
            // nextId is the copy the lambdas below can capture, because registeredId is reassigned
            // and so is not effectively final.
            registeredId = nextId;
            getContext().putScardHandle(nextId, handle);
            PcscResult.ConnectResult.Builder resultBuilder = PcscResult.ConnectResult.newBuilder();
            resultBuilder.setActiveProtocol(handle.getProtocol());
            resultBuilder.setCard(nextId);
            logv(() -> "_processConnect " + this.mRequest.getReaderName() + String.format(", handle: %x, activeProtocol: %x", nextId, handle.getProtocol()));
            return resultBuilder.build();
        } catch (Exception e) {
            // Release the handle if it was already registered before the failure
            if (registeredId != null) {
                // The id is still in the map, so it is removed and the handle is closed with
                // LEAVE_CARD. Any error from that is printed, not thrown.
                getContext().tryCloseScardHandle(registeredId, Handle.Disposition.Type.LEAVE_CARD);
            }
            // The compiler allows rethrowing a variable declared as Exception here, because only
            // the declared checked exceptions can come out of the try.
            throw e;
        }
    }
}
