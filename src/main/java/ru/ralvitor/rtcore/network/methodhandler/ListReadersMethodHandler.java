/*
 * Returns the names of all readers known to the all-readers manager in a ListReadersResult, in the
 * order the manager's list gives them. The call makes no request checks, and a failure result
 * carries only the error code.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.network.api.Api;

class ListReadersMethodHandler
    extends PcscMethodHandler<PcscCall.ListReadersCall, PcscResult.ListReadersResult> {
    public ListReadersMethodHandler(ByteString data, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.ListReadersCall.parseFrom(data), api);
    }

    @Override
    public PcscResult.ListReadersResult buildFailedResult(int errorCode) {
        return PcscResult.ListReadersResult.newBuilder().setResult(errorCode).build();
    }

    @Override
    public PcscResult.ListReadersResult doProcess() {
        final PcscResult.ListReadersResult.Builder responseBuilder = PcscResult.ListReadersResult
                .newBuilder();

        final List<String> readersNames = getParameters().getAllReadersManager().getReadersNames();

        // An empty list yields a result with no reader names rather than an error.
        responseBuilder.addAllReadersNames(readersNames);

        logv(() -> buildReadersText(readersNames));

        return responseBuilder.build();
    }

    static String buildReadersText(final List<String> readers) {
        return "_processListReaders readers: " + readers.toString();
    }
}
