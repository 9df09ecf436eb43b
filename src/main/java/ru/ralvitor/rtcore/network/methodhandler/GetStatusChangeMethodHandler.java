/*
 * Serves a status-change wait for a list of readers. checkRequest requires exactly one current
 * state per reader name. doProcess pairs names with states in a map and passes that map, an empty
 * map for new states, the request timeout and the context ID to the all-readers manager. It then
 * reads a state and an ATR back for every requested name. The response lists ATRs and states in
 * the same order as the request's reader names, so the client can match them by index.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.pcsc.InvalidParameterException;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.reader.state.ReaderState;
import ru.ralvitor.shared.utility.BytesToHexKt;
import ru.ralvitor.shared.utility.Logger;

class GetStatusChangeMethodHandler
    extends PcscMethodHandler<PcscCall.GetStatusChangeCall, PcscResult.GetStatusChangeResult> {

    public GetStatusChangeMethodHandler(ByteString data, Api api)
            throws InvalidProtocolBufferException {
        super(PcscCall.GetStatusChangeCall.parseFrom(data), api);
    }

    @Override
    public void checkRequest() throws InvalidParameterException {
        if (mRequest.getCurrentStatesCount() != mRequest.getReaderNamesCount()) {
            throw new InvalidParameterException("Invalid current states count: wanted " +
                    mRequest.getReaderNamesCount() + ", got " +
                    mRequest.getCurrentStatesCount());
        }
    }

    @Override
    public PcscResult.GetStatusChangeResult buildFailedResult(int errorCode) {
        return PcscResult.GetStatusChangeResult.newBuilder().setResult(errorCode).build();
    }

    @Override
    public PcscResult.GetStatusChangeResult doProcess() {
        // clang-format off
        final HashMap<String, Integer> currentStates = new HashMap<>();
        Iterator<String> readerNameIterator = mRequest.getReaderNamesList().iterator();
        Iterator<Integer> currentStatesIterator = mRequest.getCurrentStatesList().iterator();
        // clang-format on
        while (readerNameIterator.hasNext() && currentStatesIterator.hasNext()) {
            currentStates.put(readerNameIterator.next(), currentStatesIterator.next());
        }

        // The guard skips the whole loop, and the lambda built for each reader, when verbose
        // logging is off.
        if (Logger.shallLog(Log.VERBOSE)) {
            for (String reader : currentStates.keySet()) {
                logv(() -> buildCurrentStateText(reader, currentStates));
            }
        }

        // Read back by reader name after getStatusChange returns.
        final HashMap<String, ReaderState> newStates = new HashMap<>();
        final PcscResult.GetStatusChangeResult.Builder responseBuilder =
                PcscResult.GetStatusChangeResult.newBuilder();
        getParameters().getAllReadersManager().getStatusChange(
                currentStates, newStates, mRequest.getTimeout(), getContext().getId());

        // Iterating the request list rather than the map keeps the response in request order and
        // emits one entry per requested name, duplicates included.
        for (String readerName : mRequest.getReaderNamesList()) {
            final ReaderState state = newStates.get(readerName);
            responseBuilder.addAtrs(ByteString.copyFrom(state.atr));
            responseBuilder.addReaderStates(state.state);
            logv(() -> buildReaderStateText(readerName, state));
        }
        return responseBuilder.build();
    }

    static String buildReaderStateText(final String readerName, final ReaderState state) {
        return "_processGetStatusChange reader: " + readerName +
                String.format(", state: %x, ATR: ", state.state) + BytesToHexKt.asHex(state.atr);
    }

    static String buildCurrentStateText(
            final String readerName, final Map<String, Integer> currentStates) {
        return "_processGetStatusChange reader: " + readerName +
                String.format(", currentState: %x", currentStates.get(readerName));
    }
}
