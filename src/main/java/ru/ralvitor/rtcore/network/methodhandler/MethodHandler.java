/*
 * Declares the contract for a request handler. process produces a protobuf result, and
 * buildFailedResult wraps an error code in the same result type. The default logging helpers tag
 * messages with the implementing class's full name.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import com.google.protobuf.MessageLite;

import ru.ralvitor.shared.utility.LazyString;
import ru.ralvitor.shared.utility.Logger;

public interface MethodHandler<C extends MessageLite, R extends MessageLite> {
    R process();
    // build failed object of R type with errorCode
    R buildFailedResult(final int errorCode);

    int getDefaultErrorCode();

    C getRequest();

    default void logd(final LazyString message) {
        Logger.d(getClass().getName(), message);
    }

    default void logv(final LazyString message) {
        logv(getClass().getName(), message);
    }

    default void logv(final String tag, final LazyString message) {
        Logger.v(tag, message);
    }


}
