/*
 * Maps each protocol call type to the handler class that serves it. fromCallType scans the
 * constants in declaration order and returns the first whose call type is the same constant, so a
 * call type without an entry, null included, ends in UnsupportedMessageException.
 * getMethodHandlerClass only hands out the class; creating the handler is up to the caller.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import ru.ralvitor.proto.PcscCall;
import ru.ralvitor.rtcore.exception.UnsupportedMessageException;

/**
 * One constant per PC/SC call the service serves, with the call type it arrives as and the class
 * that handles it.
 */
public enum Method {
    /**
     * Each constant needs a call type of its own: if two shared one, fromCallType would always
     * return the one declared first.
     */
    SCARD_CONNECT(PcscCall.Call.CallType.Connect, ConnectMethodHandler.class),
    SCARD_RECONNECT(PcscCall.Call.CallType.Reconnect, ReconnectMethodHandler.class),
    SCARD_DISCONNECT(PcscCall.Call.CallType.Disconnect, DisconnectMethodHandler.class),
    SCARD_BEGIN_TRANSACTION(PcscCall.Call.CallType.BeginTransaction, BeginTransactionMethodHandler.class),
    SCARD_END_TRANSACTION(PcscCall.Call.CallType.EndTransaction, EndTransactionMethodHandler.class),
    SCARD_STATUS(PcscCall.Call.CallType.Status, StatusMethodHandler.class),
    SCARD_GET_STATUS_CHANGE(PcscCall.Call.CallType.GetStatusChange, GetStatusChangeMethodHandler.class),
    SCARD_GET_ATTRIB(PcscCall.Call.CallType.GetAttrib, GetAttribMethodHandler.class),
    SCARD_TRANSMIT(PcscCall.Call.CallType.Transmit, TransmitMethodHandler.class),
    SCARD_LIST_READERS(PcscCall.Call.CallType.ListReaders, ListReadersMethodHandler.class),
    SCARD_CANCEL(PcscCall.Call.CallType.Cancel, CancelMethodHandler.class);

    private final PcscCall.Call.CallType mCallType;
    private final Class<? extends MethodHandler> mMethodHandlerClass;

    Method(PcscCall.Call.CallType callType, Class<? extends MethodHandler> methodHandlerClass) {
        this.mCallType = callType;
        this.mMethodHandlerClass = methodHandlerClass;
    }

    /**
     * A linear scan over the eleven constants, one identity comparison each, at most eleven per
     * lookup.
     */
    public static Method fromCallType(PcscCall.Call.CallType callType) throws UnsupportedMessageException {
        for (Method method : values()) {
            if (method.mCallType == callType) {
                return method;
            }
        }
        throw new UnsupportedMessageException("Unsupported call type: " + callType);
    }

    public Class<? extends MethodHandler> getMethodHandlerClass() {
        return this.mMethodHandlerClass;
    }
}
