/*
 * Starts a transaction on a connected card. The constructor parses the BeginTransactionCall, so a
 * malformed payload fails there, and makeMethodHandler reports that as a RuntimeException.
 * doProcess looks up the card's handle and begins the transaction on it. Success returns an empty
 * result, and any thrown exception becomes a failure result through process.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.ResetCardException;
import ru.ralvitor.rtcore.network.api.Api;

class BeginTransactionMethodHandler extends PcscMethodHandler<PcscCall.BeginTransactionCall, PcscResult.BeginTransactionResult> {
    public BeginTransactionMethodHandler(ByteString data, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.BeginTransactionCall.parseFrom(data), api);
    }

    public static String describeRequest(BeginTransactionMethodHandler beginTransactionMethodHandler) {
        return beginTransactionMethodHandler.formatRequest();
    }

    private String formatRequest() {
        // %x prints the card id in hexadecimal, so card 26 is shown as 1a.
        return String.format("_processBeginTransaction handle: %x", this.mRequest.getCard());
    }

    @Override
    public PcscResult.BeginTransactionResult buildFailedResult(int errorCode) {
        return PcscResult.BeginTransactionResult.newBuilder().setResult(errorCode).build();
    }

    @Override
    public PcscResult.BeginTransactionResult doProcess() throws InternalErrorException, ResetCardException {
        logv(new LazyHandlerLogText(0, this));
        getScardHandle(this.mRequest.getCard()).beginTransaction();
        // The result field stays unset, which leaves it at 0, the value PcscApi treats as success.
        return PcscResult.BeginTransactionResult.newBuilder().build();
    }
}
