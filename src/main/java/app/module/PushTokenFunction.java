/*
 * One-argument token fetch: the single argument is an Object[] whose first element is the Promise,
 * and invoke returns the token Task after attaching a PromiseResolveListener and a
 * TokenFailureListener to it. Kind 0 takes the task from RuStorePushClient.getToken(). Other kinds
 * require RuStorePushClient.initialized, then take the task from VkPushClient.instance, or build
 * one through TaskFailureBlock when no instance is set.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import expo.modules.kotlin.Promise;

import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.core.tasks.Task;
import ru.rustore.sdk.core.tasks.TaskCompletionSource;
import ru.rustore.sdk.core.tasks.TaskFailureBlock;
import ru.rustore.sdk.pushclient.RuStorePushClient;
import ru.rustore.sdk.pushclient.VkPushClient;

public final class PushTokenFunction implements Function1 {

    /**
     * Picks the branch in invoke, with the same split as PushInitFunction.
     */
    public final int kind;

    public PushTokenFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Same branches as PushInitFunction, but the promise is args[0], so args needs at least one
     * element. The task itself is returned instead of Unit.INSTANCE.
     */
    public final Object invoke(Object destruct) {
        switch (this.kind) {
            case 0: {
                Object[] args = (Object[]) destruct;
                Intrinsics.checkNotNullParameter(args, "<destruct>");
                // The array length is not checked: an empty array throws
                // ArrayIndexOutOfBoundsException, and a non-Promise first element throws
                // ClassCastException.
                Promise promiseArg = (Promise) args[0];

                Task scope = RuStorePushClient.getToken();
                scope.addListeners(new PromiseResolveListener(17, promiseArg), null);
                scope.addListeners(null, new TokenFailureListener(promiseArg));

                // The caller receives the same Task the listeners were added to.
                return scope;
            }
            default: {
                Object[] args = (Object[]) destruct;
                Intrinsics.checkNotNullParameter(args, "<destruct>");
                Promise promiseArg = (Promise) args[0];

                boolean isInit = RuStorePushClient.initialized;
                if (!isInit) {
                    // Thrown before any listener is attached, so the promise in args[0] stays
                    // unsettled and no task is returned.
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

                    // The empty Task goes through its TaskCompletionSource to wrapped.invoke
                    // before the listeners are attached and the task is returned.
                    Task failScope = new Task();
                    TaskCompletionSource createScope = new TaskCompletionSource(failScope);
                    wrapped.invoke(createScope);
                    scope = failScope;
                }

                scope.addListeners(new PromiseResolveListener(17, promiseArg), null);
                scope.addListeners(null, new TokenFailureListener(promiseArg));

                return scope;
            }
        }
    }
}
