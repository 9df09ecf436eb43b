package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.J1_2;
import com.google.protobuf.m;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.network.api.Api;

class CancelMethodHandler extends PcscMethodHandler<PcscCall.CancelCall, PcscResult.CancelResult> {
    public CancelMethodHandler(m messageLite, Api api) throws J1_2 {
        super(PcscCall.CancelCall.parseFrom(messageLite), api);
    }

    @Override
    public PcscResult.CancelResult buildFailedResult(int i) {
        return PcscResult.CancelResult.newBuilder().setResult(i).build();
    }

    @Override
    public PcscResult.CancelResult doProcess() {
        // Keyed by this Api's context id rather than a card, so it needs no card executor.
        getParameters().getAllReadersManager().cancel(this.mApi.getContext().getId());
        return PcscResult.CancelResult.newBuilder().build();
    }
}
