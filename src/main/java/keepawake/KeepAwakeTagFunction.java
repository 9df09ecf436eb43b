/*
 * Implements both promise-based tag functions, chosen by kind: 0 activates a tag and any other
 * kind deactivates one. Each reads the first argument as the tag string and fetches the shared
 * KeepAwakeModule through SetObjectProxy. A task is posted to the UI thread only on the first add
 * or the last removal, so several tags share one activation.
 */
package keepawake;

import kotlin.Unit;

import android.app.Activity;

import expo.modules.core.errors.CurrentActivityNotFoundException;
import expo.modules.kotlin.Promise;

import java.util.HashSet;

import kotlin.jvm.functions.Function2;

public final class KeepAwakeTagFunction implements Function2 {
    public final int kind;
    public final SetObjectProxy module;

    public KeepAwakeTagFunction(SetObjectProxy module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object invoke(Object argsObject, Object promiseObject) {
        switch (this.kind) {
            case 0: {
                // Activate: the first tag turns keep-awake on
                Object[] args = (Object[]) argsObject;
                Promise promise = (Promise) promiseObject;
                String tag = (String) args[0];
                try {
                    KeepAwakeModule tagRegistry = SetObjectProxy.getKeepAwakeModule(this.module);
                    HashSet tags = tagRegistry.tags;
                    Activity activity = tagRegistry.getCurrentActivity();
                    // The check runs before the add, so a second tag, or the same tag added again,
                    // posts nothing. If there is no current activity, the exception also skips the
                    // add.
                    if (tags.isEmpty()) {
                        activity.runOnUiThread(new N1.a_2(activity, 2));
                    }
                    tags.add(tag);
                    promise.resolve();
                } catch (CurrentActivityNotFoundException e) {
                    promise.reject(new KeepAwakeException(0));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Deactivate: removing the last tag turns keep-awake off
                Object[] args2 = (Object[]) argsObject;
                Promise promise2 = (Promise) promiseObject;
                String tag2 = (String) args2[0];
                try {
                    KeepAwakeModule tagRegistry2 = SetObjectProxy.getKeepAwakeModule(this.module);
                    Activity activity2 = tagRegistry2.getCurrentActivity();
                    HashSet tags2 = tagRegistry2.tags;
                    // The set must hold exactly this one tag, so removing an unknown tag while
                    // other tags remain only calls remove, which changes nothing.
                    if (tags2.size() == 1 && tags2.contains(tag2)) {
                        activity2.runOnUiThread(new N1.a_2(activity2, 1));
                    }
                    tags2.remove(tag2);
                    promise2.resolve();
                } catch (Exception e2) {
                    promise2.resolve();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
