/*
 * Cancels work through the all-readers manager for this Api's context and returns an empty result.
 * The constructor parses the CancelCall, and the handler applies no request validation.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.network.api.Api;

class CancelMethodHandler extends PcscMethodHandler<PcscCall.CancelCall, PcscResult.CancelResult> {
    public CancelMethodHandler(ByteString data, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.CancelCall.parseFrom(data), api);
    }

    @Override
    public PcscResult.CancelResult buildFailedResult(int errorCode) {
        return PcscResult.CancelResult.newBuilder().setResult(errorCode).build();
    }

    @Override
    public PcscResult.CancelResult doProcess() {
        // Passes the numeric id of the Api's ScardContext, not a card id.
        getParameters().getAllReadersManager().cancel(this.mApi.getContext().getId());
        return PcscResult.CancelResult.newBuilder().build();
    }
}
