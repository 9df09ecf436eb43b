/*
 * Suspends a caller until a DeferredLaunchCallback receives an AppCompatActivity. That callback
 * then registers the caller's contract with the wrapped AppContextActivityResultRegistry under a
 * fresh key and resumes the caller with the registration result. Pending callbacks are kept in the
 * callbacks holder, whose Y list is a CopyOnWriteArrayList. Entries leave that list through c or
 * when a callback removes itself.
 */
package app.activityresult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import V.t_2;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import expo.modules.kotlin.activityresult.AppContextActivityResultFallbackCallback;
import expo.modules.kotlin.activityresult.AppContextActivityResultRegistry;
import expo.modules.kotlin.providers.CurrentActivityProvider;

/**
 * Implements Wa.a_2 through c, which LaunchContinuation calls on its owner to deregister itself.
 */
public final class ActivityResultRegistry implements SuspendLauncher, Wa.a_2 {

    public final AppContextActivityResultRegistry core;
    /**
     * Shared with DeferredLaunchCallback, which calls getAndIncrement once per key, so keys run
     * AppContext_rq#0, AppContext_rq#1 and so on, unique within one registry instance.
     */
    public final AtomicInteger requestCounter;
    public final t_2 callbacks;

    public ActivityResultRegistry(CurrentActivityProvider activity) {
        this.core = new AppContextActivityResultRegistry(activity);

        AtomicInteger requestCode = new AtomicInteger();
        this.requestCounter = requestCode;

        this.callbacks = new t_2(5);

        AwaitCallbackLambda continuationLambda = new AwaitCallbackLambda(this);
        // Launched on GlobalScope from the constructor, so the coroutine is not tied to any
        // caller's scope or cancellation.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, continuationLambda);
    }

    @Override
    public final Object launch(h7.j_2 contract, AppContextActivityResultFallbackCallback options, Continuation ownerContinuation) {
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(ownerContinuation), 1);
        // initCancellability runs before the continuation is handed to any callback, so
        // cancellation of the caller's job reaches it.
        continuation.initCancellability();

        DeferredLaunchCallback callback = new DeferredLaunchCallback(continuation, this, this, contract, options);
        // Queued before the cancellation handler is installed; if the caller is already cancelled,
        // invokeOnCancellation runs the handler at once and the callback is dropped again.
        this.callbacks.x(callback);

        // Drop the pending callback if the caller is cancelled
        continuation.invokeOnCancellation(new A0.Y_2(this, 9, callback));

        // getResult gives COROUTINE_SUSPENDED unless the continuation was already resumed, in
        // which case the value comes back directly or the failure is thrown here.
        Object result = continuation.getResult();
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final void c(Wa.b_2 callback) {
        // Removing a callback that is not in the list does nothing, so a removal after the
        // callback already removed itself is harmless.
        CopyOnWriteArrayList list = (CopyOnWriteArrayList) this.callbacks.Y;
        list.remove(callback);
    }
}
