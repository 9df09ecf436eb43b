/*
 * Packs many small callbacks into one class: each instance stores a taskType code plus a target
 * and an argument, and each interface method casts those two to the types it expects, switching on
 * taskType where several uses share a method. The uses range from loading and deleting stored
 * events, recording dropped events and building component versions to initialising GL renderers,
 * handing completers to camera controls and forwarding surface, picture and session callbacks. A
 * caller must pair the taskType and objects with the method that will be invoked; a mismatched
 * pair fails with ClassCastException at the cast.
 */
package app.camera;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;

import callbacks.FallbackTask;

import camera2.ComponentLookup;
import camera2.ControlTask;
import camera2.FlashControl;
import camera2.MeteringControl;
import camera2.PreCaptureTask;

import cameraconfig.CaptureCallbacks;
import cameraconfig.CaptureConfig;
import cameraconfig.CaptureRequestHandler;
import cameraconfig.ConfigOption;
import cameraconfig.ReadableConfig;
import cameraconfig.Releasable;
import cameraconfig.SessionConfig;
import cameraconfig.SessionListener;

import cameracore.CameraInitTask;
import cameracore.CameraSetup;
import cameracore.CaptureSource;
import cameracore.CapturedImage;
import cameracore.OutputSession;
import cameracore.RenderConfig;
import cameracore.SurfaceProvider;
import cameracore.SurfaceRequest;
import cameracore.TransformationInfo;
import cameracore.TransformationListener;

import cancellation.CancelListener;

import capture.PictureCallback;

import capturecore.PipelineHolder;

import collection.KeyMap;

import com.facebook.react.runtime.ReactHostImpl;
import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentFactory;
import components.ComponentSpec;

import util.CameraLog;
import concurrent.ExecutorUtils;
import concurrent.FutureAdapter;

import dropreasons.DropReason;

import effects.EffectRenderer;

import events.EventBuilder;

import eventstore.DatabaseFunction;
import eventstore.EventRecorder;
import eventstore.EventStore;
import eventstore.MetadataEntry;
import eventstore.PersistedEvent;
import eventstore.StoreConfig;

import expo.modules.camera.ExpoCameraView;
import expo.modules.camera.PictureOptions;

import fragments.EffectOperation;
import fragments.FragmentSupport;

import futures.AdapterFuture;
import futures.Completer;
import futures.Resolver;

import futureutil.AsyncTransform;
import futureutil.FutureChain;
import futureutil.ImmediateFuture;
import futureutil.TimeoutResolver;

import glsetup.RendererInitTask;

import imagecapture.CapturePipeline;
import imagecapture.PipelineHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import listenable.FutureResult;

import messaging.IntentReceiver;
import messaging.PendingRequests;

import metering.MeteringAction;

import metro.StatusCallback;

import preview.CaptureResultCallback;
import preview.CaptureWaiter;
import preview.TextureViewPreview;

import priority.EventPriority;

import processing.GlChecks;
import processing.InputFormat;

import registry.NamedVersion;

import rendering.GlRenderer;
import rendering.SnapshotResolver;
import rendering.SurfaceProcessor;
import rendering.SurfaceResultCallback;

import results.ResultSink;

import ru.ralvitor.rtcore.usb.UsbPcscReaderManager;
import ru.ralvitor.shared.utility.LazyString;

import session.SessionOutput;

import signals.StateCallback;

import sync.CriticalSection;

import tasks.PendingTask;
import tasks.TaskCompletionListener;
import tasks.TaskContinuation;

import transport.EventContext;
import transport.EventRecord;

import uploader.Uploader;

import versions.VersionSource;

public final class TaskDispatcher implements Resolver, SessionListener, TaskContinuation, TaskCompletionListener, ComponentFactory, StatusCallback, SurfaceProvider, AsyncTransform, CriticalSection, DatabaseFunction, StateCallback, TransformationListener,
        PictureCallback, LazyString, CancelListener {

    /**
     * Selects the branch in methods that switch on it; methods with a single use ignore it, and
     * any code not listed falls to each switch's default branch.
     */
    public final int taskType;
    public final Object target;
    public final Object argument;

    /**
     * Fixes taskType 12, which attachCompleter uses to initialise the GL renderer of a
     * SurfaceProcessor.
     */
    public TaskDispatcher(SurfaceProcessor processor, RenderConfig config) {
        this.taskType = 12;
        Map map = Collections.EMPTY_MAP;
        this.target = processor;
        this.argument = config;
    }

    /**
     * Fixes taskType 13, the same renderer setup as 12 but for an EffectRenderer.
     */
    public TaskDispatcher(EffectRenderer renderer, RenderConfig config) {
        this.taskType = 13;
        Map map = Collections.EMPTY_MAP;
        this.target = renderer;
        this.argument = config;
    }

    public TaskDispatcher(Object target, int taskType, Object argument) {

        this.taskType = taskType;
        this.target = target;
        this.argument = argument;

    }

    /**
     * Fixes taskType 18 for attachCompleter's waitForCaptureResult branch; only the source and the
     * callback list are kept.
     */
    public TaskDispatcher(CaptureWaiter waiter, CaptureSource source, ArrayList callbacks) {
        this.taskType = 18;
        this.target = source;
        this.argument = callbacks;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        ExpoCameraView.a((SurfaceTexture) this.target, (ExpoCameraView) this.argument, request);
    }

    @Override
    public Object applyToDatabase(Object obj) {
        EventStore myDatabase = (EventStore) this.target;
        EventContext event = (EventContext) this.argument;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        StoreConfig configuration = myDatabase.config;
        ArrayList eventVals = myDatabase.loadEvents(db, event, configuration.loadBatchSize);
        // Fill the remaining batch with events of the other priorities.
        for (EventPriority priority : EventPriority.values()) {
            // The event's own priority was already loaded above, so it is skipped here.
            if (priority != event.priority) {
                int val = configuration.loadBatchSize - eventVals.size();
                // val is the number of free slots left; once it reaches zero no later priority is
                // queried.
                if (val <= 0) {
                    break;
                }
                EventContext.Builder builder = EventContext.builder();
                builder.setBackendName(event.backendName);
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                builder.priority = priority;
                // Only the priority changes; backend name and extras come from the original event.
                builder.extras = event.extras;
                eventVals.addAll(myDatabase.loadEvents(db, builder.build(), val));
            }
        }

        HashMap map = new HashMap();
        // Builds a SQL filter such as event_id IN (4,7) for events with ids 4 and 7, with commas
        // only between ids.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < eventVals.size(); i++) {
            sb.append(((PersistedEvent) eventVals.get(i)).id);
            if (i < eventVals.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            // Groups metadata rows by event id, one set per event, creating the set on the first
            // row seen for that id.
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    map.put(eventId, set);
                }
                set.add(new MetadataEntry(query.getString(1), query.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            query.close();
        }
        // Replaces each event that has metadata in place through the iterator, so list order and
        // size stay the same; events without metadata are left as loaded.
        ListIterator listIterator = eventVals.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent persisted = (PersistedEvent) listIterator.next();
            long id = persisted.id;
            if (!map.containsKey(id)) {
                continue;
            } else {
                EventBuilder builder2 = persisted.event.toBuilder();
                Set<MetadataEntry> set2 = (Set) map.get(id);
                for (MetadataEntry entry : set2) {
                    builder2.addMetadata(entry.name, entry.value);
                }
                EventContext event2 = persisted.context;
                EventRecord record = builder2.build();
                listIterator.set(new PersistedEvent(id, event2, record));
            }
        }

        // The returned list is the same one built above, now holding the rebuilt events.
        return eventVals;
    }

    @Override
    public Object execute() {
        switch (this.taskType) {
            case 15:
                Uploader uploader = (Uploader) this.target;
                Iterable iterable = (Iterable) this.argument;
                EventStore store = (EventStore) uploader.store;
                // An empty id set issues no statement at all.
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(iterable);
                    store.getDatabase().compileStatement(sql).execute();
                }
                return null;
            default:
                Uploader uploader2 = (Uploader) this.target;
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.argument).entrySet()) {
                    EventRecorder recorder = uploader2.recorder;
                    // The Integer count is widened to long for recordDroppedEvent.
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    ((EventStore) recorder).recordDroppedEvent(count, DropReason.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    @Override
    public void onPictureReady(Bundle bundle) {
        PictureOptions options = (PictureOptions) this.target;
        ExpoCameraView view = (ExpoCameraView) this.argument;
        if (!options.getPictureRef()) {
            view.onPictureSaved(bundle);
        }
    }

    @Override
    public void onTransformationUpdate(TransformationInfo info) {
        SurfaceProcessor processor = (SurfaceProcessor) this.target;
        SurfaceRequest request = (SurfaceRequest) this.argument;
        // Throws NullPointerException early if the processor is null.
        processor.getClass();
        // YUV is picked only when the request spec supports it and the transformation reports YUV
        // output; otherwise DEFAULT.
        InputFormat format = (!request.spec.supportsYuv() || !info.yuvOutput) ? InputFormat.DEFAULT : InputFormat.YUV;
        GlRenderer renderer = processor.renderer;
        // The renderer's initialised flag and GL thread are checked before its format is changed.
        GlChecks.checkFlag((AtomicBoolean) renderer.initialized, true);
        GlChecks.checkThread((Thread) renderer.glThread);
        if (((InputFormat) renderer.inputFormat) != format) {
            renderer.inputFormat = format;
            renderer.applyConfig(renderer.outputConfig);
        }
    }

    @Override
    public void onSession(SessionConfig config) {
        switch (this.taskType) {
            case 2:
                ((OutputSession) this.target).getClass();
                ((SessionListener) this.argument).onSession(((OutputSession) this.target));
                break;
            default:
                ((SessionOutput) this.target).getClass();
                ((SessionListener) this.argument).onSession(((SessionOutput) this.target));
                break;
        }
    }

    @Override
    public Object then(PendingTask task) {
        PendingRequests requests = (PendingRequests) this.target;
        String key = (String) this.argument;
        synchronized (requests) {
            ((KeyMap) requests.pending).remove(key);
            return task;
        }
    }

    @Override
    public void onStatus(boolean running) {
        ReactHostImpl reactHostImpl = (ReactHostImpl) this.target;
        ResultSink resultSink = (ResultSink) this.argument;
        AtomicInteger atomicInteger = ReactHostImpl.z;
        reactHostImpl.h("isMetroRunning()", "Async result = " + running);
        resultSink.complete(running);
    }

    @Override
    public String get() {
        return UsbPcscReaderManager.cannotAddReaderMessage((UsbInterface) this.target, (UsbDevice) this.argument);
    }

    @Override
    public Object create(ComponentLookup lookup) {
        switch (this.taskType) {
            case 8:
                String str = (String) this.target;
                VersionSource source = (VersionSource) this.argument;
                Context context = (Context) lookup.get(Context.class);
                String value;
                // Kind 16 yields the target SDK, 17 the minimum SDK, 18 a device form-factor
                // label, and any other kind the installer package; each falls back to an empty
                // string when the data is missing.
                switch (source.kind) {
                    case 16:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        value = "";
                        break;
                    case 17:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                            break;
                        }
                        value = "";
                        break;
                    case 18:
                        int i = Build.VERSION.SDK_INT;
                        // Features are checked in the order tv, watch, auto, embedded and the
                        // first match wins, so a device reporting both television and watch gets
                        // tv; embedded is only tested from API level 26.
                        value = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (i < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
                        break;
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                            break;
                        }
                        value = "";
                        break;
                }
                return new NamedVersion(str, value);
            default:
                String str2 = (String) this.target;
                ComponentSpec spec = (ComponentSpec) this.argument;
                try {
                    // Trace sections must be balanced, so endSection sits in finally and runs even
                    // when the factory throws.
                    Trace.beginSection(str2);
                    return spec.factory.create(lookup);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override
    public Object attachCompleter(Completer completer) {
        switch (this.taskType) {
            case 1:
                CameraSetup setup = (CameraSetup) this.target;
                Context context = (Context) this.argument;
                Executor executor = setup.executor;
                // The start time is read before the init task is queued and is passed into it.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new CameraInitTask(setup, context, executor, 1, completer, elapsedRealtime));
                return "CameraX initInternal";
            case 3:
                SurfaceRequest request = (SurfaceRequest) this.target;
                ((AtomicReference) this.argument).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            case 12:
                SurfaceProcessor processor = (SurfaceProcessor) this.target;
                RenderConfig config = (RenderConfig) this.argument;
                Map map = Collections.EMPTY_MAP;
                processor.executeSafely(new RendererInitTask(processor, config, completer), new FallbackTask(8));
                return "Init GlRenderer";
            case 13:
                EffectRenderer renderer = (EffectRenderer) this.target;
                RenderConfig config2 = (RenderConfig) this.argument;
                Map map2 = Collections.EMPTY_MAP;
                renderer.executeSafely(new RendererInitTask(renderer, config2, completer), new FallbackTask(8));
                return "Init GlRenderer";
            case 18:
                CaptureSource source = (CaptureSource) this.target;
                ArrayList callbacks = (ArrayList) this.argument;
                CaptureResultCallback callback = new CaptureResultCallback(completer, source);
                // The callback is recorded in the caller's list and registered on the source with
                // a direct executor.
                callbacks.add(callback);
                CaptureCallbacks captureCallbacks = (CaptureCallbacks) source;
                captureCallbacks.addCallback(ExecutorUtils.directExecutor(), callback);
                return "waitForCaptureResult";
            case 19:
                TextureViewPreview preview = (TextureViewPreview) this.target;
                Surface surface = (Surface) this.argument;
                CameraLog.debug("TextureViewImpl", "Surface set on Preview.");
                preview.request.provideSurface(surface, ExecutorUtils.directExecutor(), new SurfaceResultCallback(4, completer));
                // The label includes both the request and the surface through their string forms.
                return "provideSurface[request=" + preview.request + " surface=" + surface + "]";
            case 26:
                FlashControl flashControl = (FlashControl) this.target;
                AtomicReference atomicReference = (AtomicReference) this.argument;
                // The flash start task is posted to the main thread executor rather than run
                // inline.
                ExecutorUtils.mainThreadExecutor().execute(new ControlTask(flashControl, atomicReference, completer, 0));
                return "OnScreenFlashStart";
            default:
                MeteringControl meteringControl = (MeteringControl) this.target;
                MeteringAction action = (MeteringAction) this.argument;
                // Metering starts on the metering control's own executor.
                meteringControl.executor.execute(new ControlTask(meteringControl, completer, action, 1));
                return "startFocusAndMetering";
        }
    }

    @Override
    public void onCancel() {
        Animator animator = (Animator) this.target;
        EffectOperation operation = (EffectOperation) this.argument;
        animator.end();
        if (FragmentSupport.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override
    public void onComplete(PendingTask task) {
        ((IntentReceiver) this.target).finishIntent((Intent) this.argument);
    }

    @Override
    public FutureResult apply(Object obj) {
        switch (this.taskType) {
            case 14:
                CaptureRequestHandler handler = (CaptureRequestHandler) this.target;
                ArrayList list = (ArrayList) this.argument;
                Void v = (Void) obj;
                PipelineHolder holder = (PipelineHolder) handler.pipelineHolder;
                // Reads options of the first config only, so the list must not be empty; if
                // retrieveOption throws IllegalArgumentException the default quality of 100 is
                // kept.
                ReadableConfig options = ((CaptureConfig) list.get(0)).options;
                ConfigOption qualityOption = CaptureConfig.QUALITY_OPTION;
                Object quality = 100;
                try {
                    quality = options.retrieveOption(qualityOption);
                } catch (IllegalArgumentException e) {}
                Integer qualityValue = (Integer) quality;
                // A stored null quality throws NullPointerException here.
                Objects.requireNonNull(qualityValue);
                int jpegQuality = qualityValue;
                ReadableConfig options2 = ((CaptureConfig) list.get(0)).options;
                ConfigOption rotationOption = CaptureConfig.ROTATION_OPTION;
                // Rotation defaults to 0 the same way; for example, a config with only rotation 90
                // set gives a snapshot at quality 100 and rotation 90.
                Object rotation = 0;
                try {
                    rotation = options2.retrieveOption(rotationOption);
                } catch (IllegalArgumentException e) {}
                Integer rotationValue = (Integer) rotation;
                Objects.requireNonNull(rotationValue);
                int rotationDegrees = rotationValue;
                PipelineHandle handle = ((CapturePipeline) holder.pipeline).handle;
                FutureResult result;
                // With no pipeline handle the result is an already-failed future carrying a
                // not-ready exception, rather than a thrown error.
                if (handle != null) {
                    SurfaceProcessor processor = (SurfaceProcessor) handle.processor;
                    result = FutureChain.from(FutureAdapter.getFuture(new SnapshotResolver(jpegQuality, rotationDegrees, processor)));
                } else {
                    Exception e = new Exception("Failed to take picture: pipeline is not ready.");
                    result = new ImmediateFuture(1, e);
                }
                return result;
            case 25:
                PreCaptureTask preCaptureTask = (PreCaptureTask) this.target;
                Releasable releasable = (CapturedImage) this.argument;
                Void v2 = (Void) obj;
                // prepare runs before the captured image is released, and the result future is
                // taken last.
                preCaptureTask.prepare();
                releasable.release();
                return preCaptureTask.awaitResult();
            default:
                FlashControl flashControl = (FlashControl) this.target;
                AdapterFuture future = (AdapterFuture) this.argument;
                // 3 seconds converts to 3000 ms, the timeout run on the flash control's scheduler.
                long millis = TimeUnit.SECONDS.toMillis(3L);
                ScheduledExecutorService scheduledExecutorService = flashControl.scheduler;
                return FutureAdapter.getFuture(new TimeoutResolver(future, scheduledExecutorService, millis, 1));
        }
    }
}
