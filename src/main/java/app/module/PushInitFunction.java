package app.module;

import Cf.g_2;
import Cf.l;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import expo.modules.kotlin.Promise;

import kotlin.jvm.functions.Function2;

public final class PushInitFunction implements Function2 {

    public final int kind;

    public PushInitFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 attaches handlers to the task from Gf.b_2.a(). Any other kind checks Gf.b_2.a and
     * then uses the client's getToken() task. The promise is reached only through these handlers,
     * and invoke returns Unit.INSTANCE either way.
     */
    public final Object invoke(Object args, Object promise) {
        switch (this.kind) {
            case 0: {
                Object[] unusedArgs = (Object[]) args;
                Promise promiseArg = (Promise) promise;
                Intrinsics.checkNotNullParameter(unusedArgs, "<unused var>");
                Intrinsics.checkNotNullParameter(promiseArg, "promise");

                l scope = Gf.b_2.a();
                scope.b(new Q8.c_2(17, promiseArg), null);
                scope.b(null, new Sa.a_2(promiseArg));

                return Unit.INSTANCE;
            }
            default: {
                Object[] unusedArgs = (Object[]) args;
                Promise promiseArg = (Promise) promise;
                Intrinsics.checkNotNullParameter(unusedArgs, "<unused var>");
                Intrinsics.checkNotNullParameter(promiseArg, "promise");

                boolean isInit = Gf.b_2.a;
                if (!isInit) {
                    // This throws synchronously to the caller instead of going through the promise
                    // handlers.
                    throw new IllegalStateException("RuStorePushClient.init() must be called before accessing its methods.");
                }

                l scope;
                If.o_2 client;
                if (If.o_2.t != null) {
                    client = If.o_2.t;
                    // The static field is read again here. This check throws if it became null
                    // between the two reads.
                    if (client == null) {
                        throw new IllegalStateException("Client SDK is not initialized, did you call init method in your Application class?");
                    }

                    scope = client.getToken();
                } else {
                    // A missing client only logs a warning, so the promise still gets handlers
                    // attached below.
                    Log.w("VkpnsClientSdk", "Client SDK is not initialized, did you call init method in your Application class?");

                    // Hand back a task that fails with the initialization error
                    IllegalStateException error = new IllegalStateException("Client SDK is not initialized, did you call init method in your Application class?");
                    Be.h_2 wrapped = new Be.h_2(2, error);

                    l failScope = new l();
                    g_2 createScope = new g_2(failScope);
                    wrapped.invoke(createScope);
                    scope = failScope;
                }

                // The two b calls each pass one handler, with the other slot null.
                scope.b(new Q8.c_2(17, promiseArg), null);
                scope.b(null, new Sa.a_2(promiseArg));

                return Unit.INSTANCE;
            }
        }
    }
}
