/*
 * Handles a reconnect call for an existing card handle. checkRequest validates the share mode, the
 * preferred protocols allowed for that mode and the initialization disposition, throwing
 * InvalidValueException at the first rule broken. doProcess converts the disposition and share
 * mode to the handle's enum types, reconnects the handle and reports the protocol the handle holds
 * afterwards. Failure results carry only the error code.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidValueException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.exception.pcsc.SharingViolationException;
import ru.ralvitor.rtcore.exception.pcsc.UnexpectedException;
import ru.ralvitor.rtcore.exception.pcsc.UnsupportedFeatureException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.network.api.Api;

class ReconnectMethodHandler extends PcscMethodHandler<PcscCall.ReconnectCall, PcscResult.ReconnectResult> {

    public ReconnectMethodHandler(ByteString data, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.ReconnectCall.parseFrom(data), api);
    }

    @Override
    public void checkRequest()
            throws InvalidValueException {
        final int shareMode = mRequest.getShareMode();
        // valid share modes are 1, 2 and 3
        if (shareMode != 3 &&
                shareMode != 1 &&
                shareMode != 2) {
            throw new InvalidValueException("Invalid share mode: " + shareMode);
        }

        // Both protocol rules depend on shareMode, so the share mode check has to run first.
        final int preferredProtocols = mRequest.getPreferredProtocols();
        // share mode 3 takes no protocols, the others need at least one of the two lowest protocol bits
        if (shareMode == 3 && preferredProtocols != 0) {
            throw new InvalidValueException("Invalid share mode: " + shareMode
                    + " and preferred protocols: " + preferredProtocols);
        }
        // Example: share mode 2 with preferred protocols 4 gives 4 & 3 = 0 and is rejected; with 5
        // it gives 1 and passes, and the extra bit goes to reconnect unchanged.
        if (shareMode != 3 &&
                (preferredProtocols & 3) == 0) {
            throw new InvalidValueException("Invalid share mode: " + shareMode
                    + " and preferred protocols: " + preferredProtocols);
        }

        // The field is named initialization but holds a disposition, so it uses the same 0..3
        // range as the end-transaction check.
        final int disposition = mRequest.getInitialization();
        // valid dispositions are 0..3
        if (disposition != 0 &&
                disposition != 1 &&
                disposition != 2 &&
                disposition != 3) {
            throw new InvalidValueException("Invalid disposition: " + disposition);
        }
    }

    @Override
    public PcscResult.ReconnectResult buildFailedResult(int errorCode) {
        return PcscResult.ReconnectResult.newBuilder().setResult(errorCode).build();
    }

    @Override
    public PcscResult.ReconnectResult doProcess()
            throws InternalErrorException, InvalidHandleException, NfcException,
            ProtoMismatchException, SharingViolationException, UnexpectedException,
            UnsupportedFeatureException {
        // Fields are read into locals once and shared by the log lambda and the reconnect call.
        final int shareMode = mRequest.getShareMode();
        final int preferredProtocols = mRequest.getPreferredProtocols();
        final int disposition = mRequest.getInitialization();

        logv(  () -> String.format("_processReconnect handle: %x, shareMode: %x, "
                + "preferredProtocols: %x, disposition: %x",
                mRequest.getCard(),
                shareMode,
                preferredProtocols,
                disposition));

        final Handle handle = getScardHandle(mRequest.getCard());

        // Only the disposition and share mode become enum values; the preferredProtocols mask is
        // passed as a raw int.
        handle.reconnect(Handle.Disposition.Type.fromValue(disposition),
                Handle.ShareMode.fromValue(shareMode),
                preferredProtocols);

        final PcscResult.ReconnectResult.Builder responseBuilder = PcscResult.ReconnectResult
                .newBuilder();

        // The protocol is read after reconnect, so the result reports the protocol now active.
        responseBuilder.setActiveProtocol(handle.getProtocol());

        logv(() -> buildActiveProtocolText(handle));

        return responseBuilder.build();
    }

    static String buildActiveProtocolText(final Handle handle) {
        return String.format("_processReconnect activeProtocol: %x", handle.getProtocol());
    }
}
