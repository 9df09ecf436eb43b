/*
 * Creates executor threads in one of two styles set by kind: with kind 0 each thread is named
 * TokenSigning, and with any other value it keeps the default name and runs at minimum priority.
 */
package app.token;

import java.util.concurrent.ThreadFactory;

public final class TokenThreadFactory implements ThreadFactory {
    public final int kind;

    public TokenThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0:
                return new Thread(runnable, "TokenSigning");
            default:
                var thread = new Thread(runnable);
                thread.setPriority(Thread.MIN_PRIORITY);
                return thread;
        }
    }
}
