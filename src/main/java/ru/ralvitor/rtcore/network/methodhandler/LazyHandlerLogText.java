/*
 * Holds a selector and one argument and builds the log text only when get() runs, by handing the
 * argument to a builder method of one of the method handler classes. Each kind must be paired with
 * a value of the type its branch casts to. A mismatched pair is not caught at construction; it
 * fails with ClassCastException when get() is called.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import java.util.List;

import ru.ralvitor.rtcore.exception.ApiException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.atr.Atr;
import ru.ralvitor.shared.utility.LazyString;

// Lazily built log message of a method handler; kind selects the message
public final class LazyHandlerLogText implements LazyString {
    public final int kind;
    public final Object value;

    public LazyHandlerLogText(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final String get() {
        switch (kind) {
            case 0:
                return BeginTransactionMethodHandler.describeRequest((BeginTransactionMethodHandler) value);
            case 1:
                return DisconnectMethodHandler.describeRequest((DisconnectMethodHandler) value);
            case 2:
                return ((EndTransactionMethodHandler) value).buildEndTransactionText();
            case 3:
                return ((GetAttribMethodHandler) value).buildCardText();
            case 4:
                return GetAttribMethodHandler.buildAtrText((Atr) value);
            case 5:
                return ListReadersMethodHandler.buildReadersText((List) value);
            case 6:
                return ReconnectMethodHandler.buildActiveProtocolText((Handle) value);
            case 7:
                return ((StatusMethodHandler) value).buildHandleText();
            case 8:
                return TransmitMethodHandler.buildReceiveText((Handle.TransmitResult) value);
            // Every kind outside 0 to 8, negative ones included, lands here and treats the value
            // as an ApiException failure.
            default:
                return AbstractMethodHandler.describeFailure((ApiException) value);
        }
    }
}
