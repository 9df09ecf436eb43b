/*
 * Launches an activity-result contract for a key that must already be registered in an
 * AppContextActivityResultRegistry, then suspends the caller. Before asking the core to launch
 * with the key's request code, it records three things in the core's shared maps and list: a
 * CallbacksAndContract, the input, and the key. The main callback in that holder is an h7.j_2
 * wrapping this call's continuation.
 */
package app.activityresult;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.ArrayList;
import java.util.HashMap;

import kotlinx.coroutines.CancellableContinuationImpl;

import expo.modules.kotlin.activityresult.AppContextActivityResultFallbackCallback;
import expo.modules.kotlin.activityresult.AppContextActivityResultRegistry;

public final class RegisteredLauncher {
    public final h7.j_2 contract;
    public final AppContextActivityResultRegistry core;
    public final String key;
    public final AppContextActivityResultFallbackCallback fallbackCallback;

    public RegisteredLauncher(h7.j_2 contract, AppContextActivityResultRegistry core, String key, AppContextActivityResultFallbackCallback fallbackCallback) {
        this.contract = contract;
        this.core = core;
        this.key = key;
        this.fallbackCallback = fallbackCallback;
    }

    public final Object launch(Serializable input, Continuation ownerContinuation) {
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(ownerContinuation), 1);
        continuation.initCancellability();

        h7.j_2 outputCallback = new h7.j_2(18, continuation);

        AppContextActivityResultRegistry core = this.core;
        // keyToRequestCode holds the request code assigned when the key was registered; the lookup
        // is the only check that registration happened.
        HashMap requestCodeMap = (HashMap) core.keyToRequestCode;
        String key = this.key;
        Integer requestCode = (Integer) requestCodeMap.get(key);

        h7.j_2 contract = this.contract;
        // The key must already be in core.keyToRequestCode. Otherwise nothing is recorded and launch fails.
        if (requestCode == null) {
            throw new IllegalStateException(
                "Attempting to launch an unregistered ActivityResultLauncher with contract "
                    + contract + " and input " + input
                    + ". You must ensure the ActivityResultLauncher is registered before calling launch()");
        }

        // Unboxed once here; the null check above ensures this cannot throw.
        int pendingCode = requestCode;

        HashMap activeCallbacks = (HashMap) core.keyToCallbacksAndContract;
        CallbacksAndContract outputHolder = new CallbacksAndContract(this.fallbackCallback, outputCallback, contract);
        // put replaces any holder already stored under this key, so launching the same key again
        // keeps only the newest callback.
        activeCallbacks.put(key, outputHolder);

        HashMap pendingArgs = (HashMap) core.keyToInputParam;
        // The input is stored beside the callbacks and replaces any earlier input for the key.
        pendingArgs.put(key, input);

        ArrayList results = (ArrayList) core.launchedKeys;
        // Added before core.launch and removed again if launch throws; the callback and input
        // entries put above are not rolled back on that path.
        results.add(key);

        try {
            core.launch(pendingCode, contract, input);
        } catch (Exception exception) {
            ArrayList unregisteredList = (ArrayList) core.launchedKeys;
            unregisteredList.remove(key);
            throw exception;
        }

        // Returns COROUTINE_SUSPENDED unless the continuation was already resumed during
        // core.launch.
        Object result = continuation.getResult();

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
