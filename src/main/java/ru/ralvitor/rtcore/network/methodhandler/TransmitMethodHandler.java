/*
 * Sends an APDU to a card and returns the card's reply. doProcess builds a send PCI structure from
 * the request's protocol and PCI data and wraps the send buffer as an APDU. It transmits the APDU
 * through the handle looked up from the request's card value. It then copies the reply buffer and
 * the received PCI protocol and data into the TransmitResult. Exceptions from the lookup or from
 * transmit leave doProcess, and the failure result carries only the error code.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.proto.PcscPci;
import ru.ralvitor.proto.PcscResult;
import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NfcException;
import ru.ralvitor.rtcore.exception.pcsc.NotTransactedException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.exception.pcsc.ResetCardException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.network.api.Api;
import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.shared.utility.BytesToHexKt;

class TransmitMethodHandler extends PcscMethodHandler<PcscCall.TransmitCall, PcscResult.TransmitResult> {

    public TransmitMethodHandler(ByteString data, Api api) throws InvalidProtocolBufferException {
        super(PcscCall.TransmitCall.parseFrom(data), api);
    }

    @Override
    public PcscResult.TransmitResult buildFailedResult(int errorCode) {
        return PcscResult.TransmitResult.newBuilder().setResult(errorCode).build();
    }

    @Override
    public PcscResult.TransmitResult doProcess()
            throws InternalErrorException, InvalidHandleException, NfcException,
            NotTransactedException, ProtoMismatchException, ResetCardException {
        // toByteArray returns a fresh array, so the ByteBuffer wrapping it shares no bytes with
        // the protobuf message.
        final Handle.ScardIoRequest sendPci = new Handle.ScardIoRequest(mRequest.getRequest().getProtocol(),
                ByteBuffer.wrap(mRequest.getRequest().getData().toByteArray()));

        logv(() -> buildSendText(sendPci));

        final Handle.TransmitResult transmitResult = getScardHandle(mRequest.getCard())
                .transmit(Apdu.wrap(mRequest.getSendBuffer().toByteArray()), sendPci);

        final PcscResult.TransmitResult.Builder responseBuilder = PcscResult.TransmitResult
                .newBuilder();
        // The reply and the received PCI data are both copied into ByteStrings, which detaches the
        // response from the handle's arrays.
        responseBuilder.setRecvBuffer(ByteString.copyFrom(transmitResult.buffer));

        PcscPci.PciRequest.Builder builder = PcscPci.PciRequest.newBuilder();
        builder.setProtocol(transmitResult.receivedPci.protocol);
        builder.setData(ByteString.copyFrom(transmitResult.receivedPci.pciData));
        // Passing the builder lets protobuf build the nested PciRequest when the outer result is
        // built.
        responseBuilder.setRequest(builder);

        logv(() -> buildReceiveText(transmitResult));

        return responseBuilder.build();
    }

    /**
     * This is an instance method because it reads the card value and the send buffer from the
     * request.
     */
    String buildSendText(final Handle.ScardIoRequest sendPci) {
        return String.format("_processTransmit handle: %x, protocol: %x, sendPciData: ",
                mRequest.getCard(),
                sendPci.protocol) + BytesToHexKt.asHex(sendPci.pciData)
                + ", sendBuffer: " +
                BytesToHexKt.asHex(mRequest.getSendBuffer().toByteArray());
    }

    static String buildReceiveText(
            final Handle.TransmitResult transmitResult) {
        return String.format("_processTransmit protocol: %x, requestData: ",
                transmitResult.receivedPci.protocol) +
                BytesToHexKt.asHex(transmitResult.receivedPci.pciData) +
                ", recvBuffer: " +
                BytesToHexKt.asHex(transmitResult.buffer);
    }
}
