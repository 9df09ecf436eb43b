/*
 * Packs many unrelated one-argument callbacks into one Function1 class: the int kind picks a
 * branch in invoke, and payload carries the object that branch captured, cast to whatever type
 * that branch expects. Branches cover recomposer shutdown, snapshot bookkeeping, collection and
 * map rendering, preference pruning, type-projection rendering, React host start-up, font caching,
 * location promises and channel completion. Fields are final, so behaviour is fixed at
 * construction. Kind 1 hands the last stage of recomposer shutdown to ResultHandler kind 1.
 */
package app.callbacks;

import android.app.Activity;
import android.graphics.Typeface;
import android.location.Location;

import com.facebook.react.ReactApplication;

import camera.CameraFuture;

import channels.ChannelOwner;
import channels.ChannelScope;

import collection.SlotMap;

import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;

import com.facebook.react.animated.NativeAnimatedModule;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableArrayBuilder;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;
import com.swmansion.rnscreens.ScreenViewManager;

import kotlinx.coroutines.Job;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import disk.DiskCache;

import errors.BranchException;

import exceptions.CodedException;

import expo.modules.location.records.LocationResponse;
import expo.modules.sqlite.NativeDatabase;

import flow.CacheHolder;

import fonts.FontFamilyRef;
import fonts.FontKey;
import fonts.FontResolver;
import fonts.FontResult;
import fonts.TypefaceLoader;

import kotlin.jvm.functions.Function0;

import host.HostContext;
import host.InstanceBundle;

import input.InputSession;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import jvm.TypeNameRenderer;
import jvm.TypeVarianceMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import lifecycle.LifecycleTracker;

import listeners.InstanceListener;

import locks.MonitorLock;

import lru.LruStore;

import maps.MapWrapper;

import prefs.PrefsStore;

import promises.PromiseHandle;

import reflect.CallableRef;
import reflect.TypeDescriptor;
import reflect.TypeProjection;
import reflect.Variance;

import screens.ScreenEvent;
import screens.ScreenEventTarget;
import screens.ScreenHost;
import screens.StackScreenHost;

import signals.Signal;

import snapshots.ObservedScope;
import snapshots.SnapshotFrame;
import snapshots.SnapshotGlobals;
import snapshots.SnapshotObserver;
import snapshots.SnapshotParent;

import state.AppState;

import sync.SyncToken;

import tasks.TaskResult;

import trace.Tracer;

import updates.UpdateEmitter;

public final class DispatchLambda implements Function1 {
    /**
     * Selects the branch in invoke; any value outside 0 to 23 runs the default branch, which
     * completes a channel.
     */
    public final int kind;
    /**
     * Captured state for the chosen branch; a payload of another type than the branch casts to
     * fails with ClassCastException when invoked.
     */
    public final Object payload;

    public DispatchLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        return switch (kind) {
            case 0 -> {
                ObservationRecorder composer = (ObservationRecorder) payload;
                composer.record(arg);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                RecomposerCore recomposer = (RecomposerCore) payload;
                Throwable error = (Throwable) arg;
                // The completion error becomes the cause of a cancellation, so the effect job is
                // cancelled with a CancellationException that still carries the original failure.
                CancellationException cancel = new CancellationException("Recomposer effect job completed");
                cancel.initCause(error);
                Object lock = recomposer.stateLock;
                // The phase change and the job hand-off happen together under stateLock, so code
                // synchronizing on the same lock does not see phase and runnerJob out of step.
                synchronized (lock) {
                    Job job = recomposer.effectJob;
                    // With a live effect job shutdown takes two steps: mark ShuttingDown, cancel
                    // the job, drop runnerJob, and let ResultHandler kind 1 set closeCause and
                    // ShutDown once the job finishes, passing it the original error rather than
                    // the wrapper.
                    if (job != null) {
                        recomposer.phase.update(null, RecomposerPhase.ShuttingDown);
                        job.cancel(cancel);
                        recomposer.runnerJob = null;
                        job.invokeOnCompletion(new ResultHandler(recomposer, 1, error));
                    } else {
                        // Without an effect job there is nothing to wait for, so the wrapped
                        // cancellation becomes the close cause and the phase goes straight to
                        // ShutDown.
                        recomposer.closeCause = cancel;
                        recomposer.phase.update(null, RecomposerPhase.ShutDown);
                    }
                }
                yield Unit.INSTANCE;
            }
            case 2 -> {
                ScreenHost entering = (StackScreenHost) payload;
                Number ignored = (Number) arg;
                // The numeric argument is ignored; the screen's height is read anew on each call
                // and returned as a float.
                yield (float) entering.getScreen().getHeight();
            }
            case 3 -> {
                yield ScreenViewManager.a((ReadableArray) payload, (Integer) arg);
            }
            case 4 -> {
                ScreenEventTarget event = (ScreenEventTarget) payload;
                ScreenEvent screenEvent = (ScreenEvent) arg;
                ScreenEventTarget.dispatch(event, screenEvent);
                yield Unit.INSTANCE;
            }
            case 5 -> {
                AbstractCollection collection = (AbstractCollection) payload;
                // Renders one element for the collection's string form; a collection containing
                // itself prints the placeholder instead of calling its own toString again, which
                // would recurse without end.
                yield arg == collection ? "(this Collection)" : String.valueOf(arg);
            }
            case 6 -> {
                AbstractMap map = (AbstractMap) payload;
                Map.Entry entry = (Map.Entry) arg;
                // Each entry becomes key=value with the same self-reference guard applied to key
                // and value separately; an entry mapping "a" to the map itself renders as a=(this
                // Map).
                Intrinsics.checkNotNullParameter(entry, "it");
                StringBuilder sb2 = new StringBuilder();
                Object key = entry.getKey();
                sb2.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                sb2.append(value == map ? "(this Map)" : String.valueOf(value));
                yield sb2.toString();
            }
            case 7 -> {
                PrefsStore k = (PrefsStore) payload;
                MutablePreferences b = (MutablePreferences) arg;
                // Prunes set-valued preferences against the current time id: a set containing the
                // id is replaced by an unmodifiable set holding only that id, any other set-valued
                // preference is removed, and non-set values are left alone.
                Preferences.Key emptyPref = PrefsStore.countKey;
                // Counts the sets that kept the id; three set preferences of which two contain it
                // leave two single-id sets, one removal, and countKey set to 2.
                long code = 0;
                for (Map.Entry entry : (Set<Map.Entry>) (Set) b.asMap().entrySet()) {
                    if (entry.getValue() instanceof Set set) {
                        Preferences.Key key = (Preferences.Key) entry.getKey();
                        String id = k.keyFor(System.currentTimeMillis());
                        if (set.contains(id)) {
                            Object[] ids = {id};
                            HashSet single = new HashSet<>(1);
                            Object element = ids[0];
                            Objects.requireNonNull(element);
                            if (!single.add(element)) {
                                throw new IllegalArgumentException(Messages.withPrefix(element, "duplicate element: "));
                            }
                            b.set(key, Collections.unmodifiableSet(single));
                            code += 1;

                        } else {
                            b.remove(key);
                        }
                    }
                }
                // When no set kept the id the counter preference is removed rather than stored as
                // zero; the branch works by mutating the preferences and yields null.
                if (code == 0) {
                    b.remove(emptyPref);
                } else {
                    b.set(emptyPref, code);
                }
                yield null;
            }
            case 8 -> {
                AppState receiver = (AppState) payload;
                // Applies the predicate in arg to the captured state; booleanValue throws
                // NullPointerException if the predicate returned null, so only a real Boolean is
                // yielded.
                Boolean result = (Boolean) ((Function1) arg).invoke(receiver);
                result.booleanValue();
                yield result;
            }
            case 9 -> {
                // The payload factory builds the snapshot for the given parent before its ids are
                // registered globally.
                SnapshotFrame snapshot = (SnapshotFrame) ((Function1) payload).invoke((SnapshotParent) arg);
                // openIds is read, extended and written back, so the global lock keeps concurrent
                // openers from overwriting each other's additions.
                synchronized (SnapshotGlobals.lock) {
                    SnapshotGlobals.openIds = SnapshotGlobals.openIds.plus(snapshot.ids());
                }
                yield snapshot;
            }
            case 10 -> {
                SnapshotObserver self = (SnapshotObserver) payload;
                // Records a read of arg in the observer's current scope; a scope and its key must
                // already be set, otherwise checkNotNull throws NullPointerException.
                synchronized (self.lock) {
                    ObservedScope scope = self.currentScope;
                    Intrinsics.checkNotNull(scope);
                    Object id = scope.scopeKey;
                    Intrinsics.checkNotNull(id);
                    int index = scope.token;
                    SlotMap table = scope.currentSlots;
                    // The slot table is created on the first read in a scope and stored both as
                    // current and in scopeMap under the scope key, so later reads in the same
                    // scope reuse it.
                    if (table == null) {
                        table = new SlotMap();
                        scope.currentSlots = table;
                        scope.scopeMap.put(id, table);
                    }
                    scope.recordRead(arg, index, id, table);
                }
                yield Unit.INSTANCE;
            }
            case 11 -> {
                InputSession session = (InputSession) payload;
                session.send(arg);
                yield Unit.INSTANCE;
            }
            case 12 -> {
                TypeNameRenderer this_ = (TypeNameRenderer) payload;
                TypeProjection it = (TypeProjection) arg;
                Intrinsics.checkNotNullParameter(it, "it");

                Variance variance = it.variance;
                TypeDescriptor type = it.type;
                String rendered;
                // A null variance is the star projection and renders as a bare asterisk, without
                // the type.
                if (variance == null) {
                    rendered = "*";
                } else {
                    // Types that are themselves renderers format themselves; if not, or if render
                    // returns null, String.valueOf is used.
                    TypeNameRenderer local = type instanceof TypeNameRenderer ? (TypeNameRenderer) type : null;
                    if (local == null || (rendered = local.render(true)) == null) {
                        rendered = String.valueOf(type);
                    }
                    // The switch map turns the variance ordinal into 1, 2 or 3, giving the bare
                    // name, an in prefix or an out prefix; mapped value 3 with type String yields
                    // out String. An unmapped ordinal raises BranchException.
                    yield switch (TypeVarianceMap.$SwitchMap$reflect$Variance[variance.ordinal()]) {
                        case 1 -> rendered;
                        case 2 -> "in ".concat(rendered);
                        case 3 -> "out ".concat(rendered);
                        default -> throw new BranchException(2);
                    };
                }
                yield rendered;
            }
            case 13 -> {
                ReactHostImpl self = (ReactHostImpl) payload;
                AtomicReference currentActivity = self.n;
                TaskResult task = (TaskResult) arg;
                AtomicInteger unique = ReactHostImpl.z;
                // Continues the instance-creation task: its result must be a non-null bundle,
                // otherwise IllegalStateException, and the bundle supplies the instance, its
                // context and whether it should be resumed.
                Intrinsics.checkNotNullParameter(task, "task");
                InstanceBundle bundle = (InstanceBundle) task.getResult();
                if (bundle == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                ReactInstance instance = bundle.instance;
                HostContext dm = bundle.context;
                boolean wait = bundle.resumed;
                LifecycleTracker life = self.q;
                LifecycleState lifecycle = (LifecycleState) life.state;
                Tracer tracer = (Tracer) life.tracer;
                // A bundle asking for resume moves the context to RESUMED with the current
                // activity; the state is read again before acting so an already resumed context is
                // not resumed a second time.
                if (wait && lifecycle != LifecycleState.RESUMED) {
                    Activity resumeActivity = (Activity) currentActivity.get();
                    if ((LifecycleState) life.state != LifecycleState.RESUMED) {
                        tracer.log("ReactContext.onHostResume()");
                        dm.onHostResume(resumeActivity);
                        life.state = LifecycleState.RESUMED;
                    }
                } else {
                    Activity targetActivity = (Activity) currentActivity.get();
                    if ((LifecycleState) life.state == LifecycleState.RESUMED) {
                        tracer.log("ReactContext.onHostResume()");
                        dm.onHostResume(targetActivity);
                    }
                }
                self.h("getOrCreateReactInstanceTask()", "Executing ReactInstanceEventListeners");
                // Listeners get the context after lifecycle handling, so they see the resumed
                // state when it applies; the copy-on-write list lets listeners be added or removed
                // during this loop without ConcurrentModificationException.
                for (InstanceListener listener : (CopyOnWriteArrayList<InstanceListener>) self.u) {
                    listener.onInitialized(dm);
                }
                yield instance;
            }
            case 14 -> {
                CallableRef action = (CallableRef) payload;
                Object[] args = (Object[]) arg;
                // The argument array is split into its first two elements for the two-argument
                // callable; fewer than two elements throws ArrayIndexOutOfBoundsException and any
                // further elements are ignored.
                Intrinsics.checkNotNullParameter(args, "<destruct>");
                ((Function2) action).invoke(args[0], args[1]);
                yield Unit.INSTANCE;
            }
            case 15 -> {
                String dbName = (String) payload;
                NativeDatabase db = (NativeDatabase) arg;
                Intrinsics.checkNotNullParameter(db, "it");
                // areEqual is null-safe, so a null on either side compares without throwing and
                // two nulls count as equal.
                yield Intrinsics.areEqual(db.i0, dbName);
            }
            case 16 -> {
                HashSet tagsToExtract = (HashSet) payload;
                ReadableArrayBuilder animationDriversArray = (ReadableArrayBuilder) arg;
                yield NativeAnimatedModule.d(tagsToExtract, animationDriversArray);
            }
            case 17 -> {
                CameraFuture endRunnable = (CameraFuture) payload;
                Void ignoredVoid = (Void) arg;
                // The Void argument is ignored; the future's stored result is returned as it is.
                yield endRunnable.result;

            }
            case 18 -> {
                ReactApplication self = (ReactApplication) payload;
                if (arg == null) {
                    self.getReactNativeHost();
                    throw null;
                }
                throw new ClassCastException();
            }
            case 19 -> {
                Function0 seed = (Function0) payload;
                // The argument's value is unused but must be non-null; each call runs the seed
                // function again rather than reusing an earlier value.
                Intrinsics.checkNotNullParameter(arg, "it");
                yield seed.invoke();
            }
            case 20 -> {
                DiskCache receiver = (DiskCache) payload;
                IOException it = (IOException) arg;
                // An IOException only sets the error flag; the exception itself is neither kept
                // nor rethrown.
                receiver.hasErrors = true;
                yield Unit.INSTANCE;
            }
            case 21 -> {
                FontResolver self = (FontResolver) payload;
                FontKey key = (FontKey) arg;
                FontFamilyRef familyResult = key.family;
                int weight = key.weight;
                int style = key.style;
                Object axes = key.extras;
                // The lookup key is rebuilt with a null first argument from the request's family,
                // weight, style and extras, and this one key is used for lookup, eviction and
                // insert.
                FontKey cacheKey = new FontKey(null, familyResult, weight, style, axes);

                CacheHolder scope = self.holder;
                synchronized ((MonitorLock) scope.lock) {
                    FontResult cached = (FontResult) ((LruStore) scope.cache).get(cacheKey);
                    if (cached != null) {
                        // A cached cacheable result is returned at once; a cached entry that is
                        // not cacheable is evicted from the backing map under the cache's own
                        // mutex, and size drops only when something was actually removed.
                        if (cached.cacheable) {
                            yield cached.value;
                        }
                        LruStore cache = (LruStore) scope.cache;
                        synchronized ((SyncToken) cache.mutex) {
                            Object removed = ((LinkedHashMap) ((MapWrapper) cache.entries).map).remove(cacheKey);
                            if (removed != null) {
                                cache.size--;
                            }
                        }
                    }
                }

                FontResult result;
                try {
                    // Loading runs outside the lock so other lookups are not blocked while the
                    // typeface is produced; any exception is rethrown as IllegalStateException
                    // with the cause attached.
                    Typeface typeface = ((TypefaceLoader) self.loader.delegate).load(cacheKey.family, cacheKey.weight);
                    result = new FontResult(typeface);
                } catch (Exception e) {
                    throw new IllegalStateException("Could not load font", e);
                }

                synchronized ((MonitorLock) scope.lock) {
                    LruStore cache = (LruStore) scope.cache;
                    // Another thread may have stored the same key while this one was loading, so
                    // an existing entry is kept and non-cacheable results are not stored; the
                    // freshly loaded value is returned either way.
                    if (cache.get(cacheKey) == null && result.cacheable) {
                        cache.put(cacheKey, result);
                    }
                }

                yield result.value;
            }
            case 22 -> {
                PromiseHandle promise = (PromiseHandle) payload;
                Location loc = (Location) arg;
                // A null location rejects the promise with a coded error; otherwise the location
                // is wrapped in a response and resolved, so each call settles the promise one way
                // only.
                if (loc == null) {
                    promise.reject(new CodedException(21));
                } else {
                    LocationResponse response = new LocationResponse(loc);
                    promise.resolve(response);
                }
                yield Unit.INSTANCE;
            }
            case 23 -> {
                UpdateEmitter emit = (UpdateEmitter) payload;
                Signal ev = (Signal) arg;
                // The signal's content is ignored; every signal posts the same constant.
                emit.post(-1);
                yield Unit.INSTANCE;
            }
            default -> {
                ChannelScope pipe = (ChannelScope) payload;
                Throwable cause = (Throwable) arg;
                // The throwable is ignored: the channel is completed with a null cause whatever
                // ended its source.
                pipe.complete(null);
                yield Unit.INSTANCE;
            }
        };
    }

    /**
     * Builds the channel-completion callback; kind 24 falls through to the default branch.
     */
    public DispatchLambda(ChannelScope scope, ChannelOwner owner) {
        this.kind = 24;
        this.payload = scope;
    }
}
