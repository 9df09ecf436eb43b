/*
 * Answers an attribute query for a card handle and supports a single attribute ID. checkRequest
 * throws UnsupportedFeatureException for any other ID. doProcess returns the raw ATR bytes of the
 * handle looked up from the request's card value. A failed call gets a GetAttribResult holding
 * only the error code.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.pcsc.UnsupportedFeatureException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.reader.atr.Atr;

class GetAttribMethodHandler extends PcscMethodHandler<PcscCall.GetAttribCall, PcscResult.GetAttribResult> {
    public GetAttribMethodHandler(ByteString data, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.GetAttribCall.parseFrom(data), api);
    }

    @Override
    public void checkRequest()
            throws UnsupportedFeatureException {
        final int attributeId = mRequest.getAttributeId();
        // only the ATR string attribute is supported
        if (attributeId != 590595) {
            throw new UnsupportedFeatureException("Unsupported request attribute, ID: " + attributeId);
        }
    }

    @Override
    public PcscResult.GetAttribResult buildFailedResult(int errorCode) {
        return PcscResult.GetAttribResult.newBuilder().setResult(errorCode).build();
    }

    @Override
    public PcscResult.GetAttribResult doProcess() {

        logv(() -> buildCardText());

        final Handle handle = getScardHandle(mRequest.getCard());

        final PcscResult.GetAttribResult.Builder responseBuilder = PcscResult.GetAttribResult
                .newBuilder();
        // copyFrom copies the raw ATR array into an immutable ByteString, so later changes to the
        // handle's array do not alter the response.
        responseBuilder.setAttribute(ByteString.copyFrom(handle.getAtr().getRawAtr()));

        // The Atr object itself goes into the log text, which relies on its string form.
        final Atr atr = handle.getAtr();
        logv(() -> buildAtrText(atr));

        return responseBuilder.build();
    }

    String buildCardText() {
        return String.format("_processGetAttrib handle: %x", mRequest.getCard());
    }

    static String buildAtrText(final Atr atr) {
        return "_processGetAttrib " + atr;
    }
}
