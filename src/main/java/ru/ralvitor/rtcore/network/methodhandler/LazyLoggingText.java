package ru.ralvitor.rtcore.network.methodhandler;

import ru.ralvitor.shared.utility.LazyString;

// Lazily built enter or exit message of the logging decorator; kind selects the message
public final class LazyLoggingText implements LazyString {
    public final int kind;
    public final String handlerName;

    /**
     * The name is stored and passed unchanged to the decorator's message methods.
     */
    public LazyLoggingText(String handlerName, int kind) {
        this.kind = kind;
        this.handlerName = handlerName;
    }

    @Override
    public final String get() {
        // Only kind 0 gives the enter message; every other value gives the exit message.
        switch (kind) {
            case 0:
                return LoggingMethodHandlerDecorator.buildEnterText(handlerName);
            default:
                return LoggingMethodHandlerDecorator.buildExitText(handlerName);
        }
    }
}
