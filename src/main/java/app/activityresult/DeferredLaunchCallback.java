/*
 * Pending launch request held by ActivityResultRegistry. When a receives an AppCompatActivity, the
 * callback removes itself from the registry's callback list and registers its contract and options
 * with the core under a new AppContext_rq# key. It then resumes the waiting coroutine with the
 * registration result or the thrown failure.
 */
package app.activityresult;

import kotlin.ResultKt;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CancellableContinuationImpl;

import expo.modules.kotlin.activityresult.AppContextActivityResultFallbackCallback;
import expo.modules.kotlin.activityresult.AppContextActivityResultRegistry;

import androidx.appcompat.app.AppCompatActivity;

public final class DeferredLaunchCallback implements Wa.b_2 {

    public final CancellableContinuationImpl continuation;
    public final ActivityResultRegistry registry;
    /**
     * registry and registry2 both receive the same instance from ActivityResultRegistry.launch;
     * the first is used for list removal, the second for the core and the key counter.
     */
    public final ActivityResultRegistry registry2;
    public final AppContextActivityResultFallbackCallback options;
    public final h7.j_2 contract;

    public DeferredLaunchCallback(CancellableContinuationImpl continuation, ActivityResultRegistry registry, ActivityResultRegistry registry2, h7.j_2 contract, AppContextActivityResultFallbackCallback options) {
        this.continuation = continuation;
        this.registry = registry;
        this.registry2 = registry2;
        this.contract = contract;
        this.options = options;
    }

    @Override
    public final void a(AppCompatActivity response) {
        CancellableContinuationImpl continuation = this.continuation;
        // Once the continuation is cancelled or already resumed, the call does nothing, so a late
        // or repeated call neither registers nor resumes twice.
        if (continuation.isActive()) {
            CopyOnWriteArrayList cbs = (CopyOnWriteArrayList) this.registry.callbacks.Y;
            // Removed first, whatever register later does, so a failed registration leaves no
            // entry for this callback.
            cbs.remove(this);

            Object result;
            try {
                ActivityResultRegistry instance = this.registry2;
                AppContextActivityResultRegistry core = instance.core;
                // Each attempt consumes a number even if register then throws; a counter at 3
                // gives key AppContext_rq#3 and leaves 4 behind.
                String key = "AppContext_rq#" + this.registry2.requestCounter.getAndIncrement();
                result = core.register(key, response, this.contract, this.options);
            } catch (Throwable th) {
                // The exception is wrapped as a Result failure so the suspended caller receives it
                // instead of it escaping a.
                result = ResultKt.createFailure(th);
            }

            continuation.resumeWith(result);
        }
    }
}
