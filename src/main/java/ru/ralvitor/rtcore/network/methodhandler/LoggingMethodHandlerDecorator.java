/*
 * Wraps any MethodHandler so that process is logged at verbose level on entry and exit, while
 * every other call passes straight to the wrapped handler. Instances are made only through
 * decorate, and the constructor rejects a null handler. The log text uses the wrapped class's
 * simple name without the "MethodHandler" part, plus the context ID for PCSC handlers. Messages
 * are tagged with the wrapped class's full name.
 */
package ru.ralvitor.rtcore.network.methodhandler;

import android.util.Log;

import com.google.protobuf.MessageLite;

import java.util.Objects;

import ru.ralvitor.shared.utility.Logger;

public class LoggingMethodHandlerDecorator<C extends MessageLite, R extends MessageLite>
        implements MethodHandler<C, R> {
    @Override
    public R buildFailedResult(int errorCode) {
        return mMethodHandler.buildFailedResult(errorCode);
    }

    @Override
    public int getDefaultErrorCode() {
        return mMethodHandler.getDefaultErrorCode();
    }

    @Override
    public C getRequest() {
        return mMethodHandler.getRequest();
    }

    @Override
    public R process() {
        // The level is read once, so the name and context lookups happen only when verbose logging
        // is on; the exit message reuses the same name.
        final boolean shallLog = Logger.shallLog(Log.VERBOSE);
        String className = null;
        if (shallLog) {
            className = mMethodHandler.getClass().getSimpleName();
            // For example, GetAttribMethodHandler becomes GetAttrib.
            className = className.replace("MethodHandler", "");
            String info = className;
            if (mMethodHandler instanceof PcscMethodHandler) {
                info = info + " context: " +
                                    ((PcscMethodHandler<?, ?>) mMethodHandler)
                                            .getContext()
                                            .getId();
            }
            final String finalInfo = info;
            logv(mMethodHandler.getClass().getName(), () -> buildEnterText(finalInfo));
        }
        final String finalClassName = className;
        // The finally block logs exit even when process throws, and the exception still reaches
        // the caller.
        try {
            return mMethodHandler.process();
        } finally {
            logv(mMethodHandler.getClass().getName(), () -> buildExitText(finalClassName));
        }
    }

    public static <C extends MessageLite, R extends MessageLite>
            LoggingMethodHandlerDecorator<C, R> decorate(final MethodHandler<C, R> handler) {
        return new LoggingMethodHandlerDecorator<>(handler);
    }

    static String buildEnterText(final String info) {
        return ">process" + info;
    }

    static String buildExitText(final String info) {
        return "<process" + info;
    }

    private LoggingMethodHandlerDecorator(final MethodHandler<C, R> handler) {
        mMethodHandler = Objects.requireNonNull(handler);
    }

    private final MethodHandler<C, R> mMethodHandler;
}
