/*
 * Implements SuspendLauncher by passing each launch call, with the same contract, options and
 * continuation, to the wrapped ActivityResultRegistry and returning its result unchanged,
 * COROUTINE_SUSPENDED included.
 */
package app.activityresult;

import kotlin.coroutines.Continuation;

import expo.modules.kotlin.activityresult.AppContextActivityResultFallbackCallback;

public final class RegistryDelegate implements SuspendLauncher {

    public final ActivityResultRegistry registry;

    public RegistryDelegate(ActivityResultRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final Object launch(h7.j_2 adapter, AppContextActivityResultFallbackCallback options, Continuation continuation) {
        return this.registry.launch(adapter, options, continuation);
    }
}
