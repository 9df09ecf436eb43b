/*
 * Adapts a promise to a Kotlin one-argument failure callback. invoke casts its argument to
 * Throwable before rejecting with a fixed code and message, so a non-Throwable argument throws
 * ClassCastException.
 */
package app.module;

import expo.modules.kotlin.Promise;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A token task's failure listener: rejects the JavaScript promise with the module's code.
 */
public final class TokenFailureListener implements Function1 {
    public final Promise promise;

    public TokenFailureListener(Promise promise) {
        this.promise = promise;
    }

    @Override
    public final Object invoke(Object throwable) {
        promise.reject("ERR_READ_TOKEN", "Failed to read FCM token", (Throwable) throwable);
        return Unit.INSTANCE;
    }
}
