/*
 * Closes a connected card's handle. checkRequest accepts dispositions 0 to 3. doProcess removes
 * the handle from the context and closes it with the disposition converted by
 * Handle.Disposition.Type.fromValue. PcscApi queues this call on the card's executor after taking
 * that executor out of its map, so it runs after the card's earlier calls. An unknown card id
 * makes closeScardHandle throw, and the result then carries a failure code.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidValueException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.network.api.Api;

class DisconnectMethodHandler extends PcscMethodHandler<PcscCall.DisconnectCall, PcscResult.DisconnectResult> {
    public DisconnectMethodHandler(ByteString data, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.DisconnectCall.parseFrom(data), api);
    }

    public static String describeRequest(DisconnectMethodHandler disconnectMethodHandler) {
        return disconnectMethodHandler.formatRequest();
    }

    private String formatRequest() {
        return String.format("_processDisconnect handle: %x, disposition: %x", this.mRequest.getCard(), this.mRequest.getDisposition());
    }

    @Override
    public void checkRequest() throws InvalidValueException {
        int disposition = this.mRequest.getDisposition();
        // A disposition such as 4 or -1 is rejected with InvalidValueException before doProcess
        // runs.
        if (disposition != 0 && disposition != 1 && disposition != 2 && disposition != 3) {
            throw new InvalidValueException("Invalid disposition: " + disposition);
        }
    }

    @Override
    public PcscResult.DisconnectResult buildFailedResult(int errorCode) {
        return PcscResult.DisconnectResult.newBuilder().setResult(errorCode).build();
    }

    @Override
    public PcscResult.DisconnectResult doProcess() throws InvalidHandleException {
        logv(new LazyHandlerLogText(1, this));
        // closeScardHandle removes the entry before closing the handle, so a repeated disconnect
        // for the same card fails with an invalid handle.
        getContext().closeScardHandle(this.mRequest.getCard(), Handle.Disposition.Type.fromValue(this.mRequest.getDisposition()));
        return PcscResult.DisconnectResult.newBuilder().build();
    }
}
