/*
 * Value holder tying a contract to its main and fallback callbacks, with equality, hash and text
 * all built from those three fields; RegisteredLauncher stores one per key in the core's
 * keyToCallbacksAndContract map.
 */
package app.activityresult;

import expo.modules.kotlin.activityresult.AppContextActivityResultCallback;
import expo.modules.kotlin.activityresult.AppContextActivityResultFallbackCallback;

import kotlin.jvm.internal.Intrinsics;

public final class CallbacksAndContract {

    public final h7.j_2 contract;
    public final AppContextActivityResultCallback mainCallback;
    public final AppContextActivityResultFallbackCallback fallbackCallback;

    /**
     * Argument order differs from field order: fallback first, then the main callback, then the
     * contract.
     */
    public CallbacksAndContract(AppContextActivityResultFallbackCallback fallbackCallback, h7.j_2 mainCallback, h7.j_2 contract) {
        this.fallbackCallback = fallbackCallback;
        this.mainCallback = mainCallback;
        this.contract = contract;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        
        if (!(obj instanceof CallbacksAndContract)) return false;
        
        CallbacksAndContract other = (CallbacksAndContract) obj;

        // Intrinsics.areEqual tolerates nulls, so two holders whose callbacks are both null
        // compare equal.
        return Intrinsics.areEqual(this.fallbackCallback, other.fallbackCallback)
            && Intrinsics.areEqual(this.mainCallback, other.mainCallback)
            && Intrinsics.areEqual(this.contract, other.contract);
    }

    public final int hashCode() {
        // Only mainCallback is null-checked; fallbackCallback and contract are dereferenced
        // directly and must be non-null for hashCode to return.
        int hash = fallbackCallback.hashCode() * 31;
        int hashTmp;
        if (this.mainCallback != null) {
            hashTmp = this.mainCallback.hashCode();
        } else {
            hashTmp = 0;
        }
        
        // Usual 31-multiplier combination ((f*31)+m)*31+c; field hashes 1, 2, 3 give (31+2)*31+3 =
        // 1026, and int overflow wraps silently.
        int result = (hash + hashTmp) * 31;

        return result + contract.hashCode();
    }

    public final String toString() {
        String fallback = "CallbacksAndContract(fallbackCallback=" + this.fallbackCallback 
            + ", mainCallback=" + this.mainCallback 
            + ", contract=" + this.contract + ")";
        return fallback;
    }
}
