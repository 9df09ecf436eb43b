/*
 * Suspending launch entry point implemented by ActivityResultRegistry and RegistryDelegate,
 * returning either a value or COROUTINE_SUSPENDED.
 */
package app.activityresult;

import kotlin.coroutines.Continuation;

import expo.modules.kotlin.activityresult.AppContextActivityResultFallbackCallback;

public interface SuspendLauncher {

    Object launch(h7.j_2 contract, AppContextActivityResultFallbackCallback options, Continuation continuation);
}
