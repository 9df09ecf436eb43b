/*
 * Two-argument function that fetches a push token and hands the resulting Task a
 * PromiseResolveListener and a TokenFailureListener, each holding the promise passed as the second
 * argument. In the non-zero kind, the task comes from VkPushClient.instance. When no instance is
 * set, it comes from a fresh Task filled in through a TaskCompletionSource by a TaskFailureBlock
 * carrying the initialization error, so that case still ends in a task with listeners rather than
 * an exception.
 */
package app.module;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import expo.modules.kotlin.Promise;

import kotlin.jvm.functions.Function2;

import ru.rustore.sdk.core.tasks.Task;
import ru.rustore.sdk.core.tasks.TaskCompletionSource;
import ru.rustore.sdk.core.tasks.TaskFailureBlock;
import ru.rustore.sdk.pushclient.RuStorePushClient;
import ru.rustore.sdk.pushclient.VkPushClient;

public final class PushInitFunction implements Function2 {

    /**
     * Chooses the branch in invoke: 0 for the direct RuStorePushClient path, any other value for
     * the path that checks initialization first.
     */
    public final int kind;

    public PushInitFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 attaches handlers to the task from RuStorePushClient.getToken(). Any other kind checks
     * RuStorePushClient.initialized and then uses the client's getToken() task. The promise is
     * reached only through these handlers, and invoke returns Unit.INSTANCE either way.
     */
    public final Object invoke(Object args, Object promise) {
        switch (this.kind) {
            case 0: {
                // Casts run before the null checks, so a non-array argument fails with
                // ClassCastException and a null one with the checkNotNullParameter exception.
                Object[] unusedArgs = (Object[]) args;
                Promise promiseArg = (Promise) promise;
                Intrinsics.checkNotNullParameter(unusedArgs, "<unused var>");
                Intrinsics.checkNotNullParameter(promiseArg, "promise");

                Task scope = RuStorePushClient.getToken();
                scope.addListeners(new PromiseResolveListener(17, promiseArg), null);
                scope.addListeners(null, new TokenFailureListener(promiseArg));

                return Unit.INSTANCE;
            }
            default: {
                Object[] unusedArgs = (Object[]) args;
                Promise promiseArg = (Promise) promise;
                Intrinsics.checkNotNullParameter(unusedArgs, "<unused var>");
                Intrinsics.checkNotNullParameter(promiseArg, "promise");

                boolean isInit = RuStorePushClient.initialized;
                // An uninitialized client throws synchronously before any listener is attached, so
                // the promise is left untouched and the exception reaches the caller.
                if (!isInit) {
                    throw new IllegalStateException("RuStorePushClient.init() must be called before accessing its methods.");
                }

                Task scope;
                VkPushClient client;
                // VkPushClient.instance is read twice; the inner null check covers the field
                // becoming null between the two reads.
                if (VkPushClient.instance != null) {
                    client = VkPushClient.instance;
                    if (client == null) {
                        throw new IllegalStateException("Client SDK is not initialized, did you call init method in your Application class?");
                    }

                    scope = client.getToken();
                } else {
                    Log.w("VkpnsClientSdk", "Client SDK is not initialized, did you call init method in your Application class?");

                    // Hand back a task that fails with the initialization error
                    IllegalStateException error = new IllegalStateException("Client SDK is not initialized, did you call init method in your Application class?");
                    TaskFailureBlock wrapped = new TaskFailureBlock(2, error);

                    // The empty Task is passed through its TaskCompletionSource to wrapped.invoke
                    // before either listener is added below.
                    Task failScope = new Task();
                    TaskCompletionSource createScope = new TaskCompletionSource(failScope);
                    wrapped.invoke(createScope);
                    scope = failScope;
                }

                // The two addListeners calls each pass one handler, with the other slot null.
                scope.addListeners(new PromiseResolveListener(17, promiseArg), null);
                scope.addListeners(null, new TokenFailureListener(promiseArg));

                return Unit.INSTANCE;
            }
        }
    }
}
