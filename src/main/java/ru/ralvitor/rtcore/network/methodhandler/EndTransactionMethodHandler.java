/*
 * Handles an end-transaction call. The constructor parses the protobuf request from raw bytes.
 * checkRequest rejects any disposition outside 0..3 with InvalidValueException. doProcess looks up
 * the card handle from the request's card value in the current context and ends its transaction
 * with that disposition. Success returns an empty EndTransactionResult, and buildFailedResult
 * returns the same message type carrying only an error code.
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
import ru.ralvitor.rtcore.exception.pcsc.NotTransactedException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.network.api.Api;

class EndTransactionMethodHandler
    extends PcscMethodHandler<PcscCall.EndTransactionCall, PcscResult.EndTransactionResult> {

    /**
     * Parsing runs before the base constructor, so malformed bytes surface as
     * InvalidProtocolBufferException and no handler is created.
     */
    public EndTransactionMethodHandler(ByteString data, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.EndTransactionCall.parseFrom(data), api);
    }

    @Override
    public void checkRequest()
            throws InvalidValueException {
        final int disposition = mRequest.getDisposition();
        // valid dispositions are 0..3
        if (disposition != 0 &&
                disposition != 1 &&
                disposition != 2 &&
                disposition != 3) {
            throw new InvalidValueException("Invalid disposition: " + disposition);
        }
    }

    @Override
    public PcscResult.EndTransactionResult buildFailedResult(int errorCode) {
        return PcscResult.EndTransactionResult.newBuilder().setResult(errorCode).build();
    }

    @Override
    public PcscResult.EndTransactionResult doProcess()
            throws InternalErrorException, InvalidHandleException, NfcException,
            NotTransactedException {

        logv(() -> buildEndTransactionText());

        // Any failure from the handle lookup or from endTransaction leaves this method as an
        // exception; no result field is set here.
        getScardHandle(mRequest.getCard())
                .endTransaction(Handle.Disposition.Type.fromValue(mRequest.getDisposition()));

        // No field is set on success, so the result field keeps its protobuf default.
        return PcscResult.EndTransactionResult.newBuilder().build();
    }

    String buildEndTransactionText() {
        return String.format("_processEndTransaction handle: %x", mRequest.getCard());
    }
}
