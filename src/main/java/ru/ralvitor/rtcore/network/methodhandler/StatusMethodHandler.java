/*
 * Reports a card handle's status. doProcess looks up the handle from the request's card value and
 * returns its reader name, state, active protocol and raw ATR in one StatusResult. The call makes
 * no request checks, and a failure result carries only the error code.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.reader.atr.Atr;

class StatusMethodHandler extends PcscMethodHandler<PcscCall.StatusCall, PcscResult.StatusResult> {
    public StatusMethodHandler(ByteString data, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.StatusCall.parseFrom(data), api);
    }

    @Override
    public PcscResult.StatusResult buildFailedResult(int errorCode) {
        return PcscResult.StatusResult.newBuilder().setResult(errorCode).build();
    }

    @Override
    public PcscResult.StatusResult doProcess() {
        logv(() -> buildHandleText());

        final Handle handle = getScardHandle(mRequest.getCard());

        final PcscResult.StatusResult.Builder responseBuilder = PcscResult.StatusResult.newBuilder();

        // Exactly one reader name is added: the handle's own.
        responseBuilder.addReaderName(handle.getName());
        responseBuilder.setState(handle.getStatus());
        responseBuilder.setProtocol(handle.getProtocol());
        // copyFrom copies the ATR array, so the response does not share the handle's bytes.
        responseBuilder.setAtr(ByteString.copyFrom(handle.getAtr().getRawAtr()));

        // These are captured for the log lambda; the state and protocol are read again from the
        // handle when the log text is built.
        final String name = handle.getName();
        final Atr atr = handle.getAtr();
        logv( () -> buildStatusText(name, handle, atr));

        return responseBuilder.build();
    }

    String buildHandleText() {
        return String.format("_processStatus handle: %x", mRequest.getCard());
    }

    private static String buildStatusText(final String name, final Handle handle, final Atr atr) {
        return "_processStatus name: " + name + String.format(", state: %x, activeProtocol: %x, ",
                handle.getStatus(),
                handle.getProtocol()) + atr;
    }
}
