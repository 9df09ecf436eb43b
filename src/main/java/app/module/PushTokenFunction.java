package app.module;

import Cf.g_2;
import Cf.l;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import expo.modules.kotlin.Promise;

import kotlin.jvm.functions.Function1;

public final class PushTokenFunction implements Function1 {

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
                Promise promiseArg = (Promise) args[0];

                l scope = Gf.b_2.a();
                scope.b(new Q8.c_2(17, promiseArg), null);
                scope.b(null, new Sa.a_2(promiseArg));

                return scope;
            }
            default: {
                Object[] args = (Object[]) destruct;
                Intrinsics.checkNotNullParameter(args, "<destruct>");
                Promise promiseArg = (Promise) args[0];

                boolean isInit = Gf.b_2.a;
                if (!isInit) {
                    // Throws to the caller before any handler is attached.
                    throw new IllegalStateException("RuStorePushClient.init() must be called before accessing its methods.");
                }

                l scope;
                If.o_2 client;
                if (If.o_2.t != null) {
                    client = If.o_2.t;
                    // The static field is read a second time. This throws if it became null
                    // between the reads.
                    if (client == null) {
                        throw new IllegalStateException("Client SDK is not initialized, did you call init method in your Application class?");
                    }

                    scope = client.getToken();
                } else {
                    // An uninitialized client is logged rather than thrown, so a task is still
                    // returned.
                    Log.w("VkpnsClientSdk", "Client SDK is not initialized, did you call init method in your Application class?");

                    // Hand back a task that fails with the initialization error
                    IllegalStateException error = new IllegalStateException("Client SDK is not initialized, did you call init method in your Application class?");
                    Be.h_2 wrapped = new Be.h_2(2, error);

                    l failScope = new l();
                    g_2 createScope = new g_2(failScope);
                    wrapped.invoke(createScope);
                    scope = failScope;
                }

                scope.b(new Q8.c_2(17, promiseArg), null);
                scope.b(null, new Sa.a_2(promiseArg));

                return scope;
            }
        }
    }
}
