/*
 * Callback that waits for an AppCompatActivity, deregisters itself from its owner and has the
 * registry core restore instance state from that activity. It then resumes the waiting coroutine
 * with Unit or with the thrown failure.
 */
package app.activityresult;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

import expo.modules.kotlin.activityresult.AppContextActivityResultRegistry;

import androidx.appcompat.app.AppCompatActivity;

public final class LaunchContinuation implements Wa.b_2 {

    public final CancellableContinuation continuation;
    public final Wa.a_2 owner;
    public final ActivityResultRegistry registry;

    public LaunchContinuation(CancellableContinuation continuation, Wa.a_2 owner, ActivityResultRegistry registry) {
        this.continuation = continuation;
        this.owner = owner;
        this.registry = registry;
    }

    @Override
    public final void a(AppCompatActivity response) {
        CancellableContinuation continuation = this.continuation;
        // Only an active continuation proceeds; after cancellation or a first resume, further
        // calls do nothing.
        if (continuation.isActive()) {
            // With ActivityResultRegistry as owner, c removes this callback from its Y list before
            // restoring starts.
            this.owner.c(this);
            Object invokeEvent;
            try {
                ActivityResultRegistry instance = this.registry;
                AppContextActivityResultRegistry core = instance.core;
                core.restoreInstanceState(response);
                invokeEvent = Unit.INSTANCE;
            } catch (Throwable th) {
                invokeEvent = ResultKt.createFailure(th);
            }

            continuation.resumeWith(invokeEvent);
        }
    }
}
