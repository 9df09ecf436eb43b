/*
 * Adapts a promise to a Kotlin one-argument function. invoke passes its argument straight to
 * resolve and returns Unit.INSTANCE, which a Kotlin caller expects from a Unit-returning lambda.
 */
package app.module;

import expo.modules.kotlin.Promise;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A task's success listener that resolves the JavaScript promise with the task's result.
 */
public final class PromiseResolveListener implements Function1 {
    public final int kind;
    public final Promise promise;

    public PromiseResolveListener(int kind, Promise promise) {
        this.kind = kind;
        this.promise = promise;
    }

    @Override
    public final Object invoke(Object result) {
        promise.resolve(result);
        return Unit.INSTANCE;
    }
}
