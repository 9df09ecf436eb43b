/*
 * Runs one deferred action chosen by an integer kind, casting target and argument to the types
 * that kind expects, so a single Runnable class can be queued on any executor for many unrelated
 * jobs. The picture-capture kinds chain together: kinds 6, 7 and 8 check the main thread and the
 * request state, then post follow-up work to the callback's executor, and kind 6 posts a new
 * DispatchTask of kind 10 that copies the image bytes and hands them to a coroutine. Other kinds
 * tear down camera resources, complete futures, feed observers, add mediator sources or register
 * listeners. Any throwable, checked or not, leaves run() unchanged.
 */
package camera.dispatch;

import app.callbacks.DispatchLambda;

import session.SessionEvent;

import util.Logs;
import util.SparseArrayUpdater;
import util.ThreadChecks;

import futures.CancellableFuture;
import futures.Completer;

import core.CameraHandle;
import core.CameraRuntime;
import core.CaptureCallback;
import core.CaptureError;
import core.CaptureEvent;
import core.CaptureResult;
import core.CapturedImage;
import core.ImagePlane;
import core.ResultListener;
import core.ShutdownableExecutor;

import checks.StateChecks;

import imagecapture.CallbackTask;
import imagecapture.CaptureListener;
import imagecapture.PictureRequest;
import imagecapture.TakePictureCallback;
import imagecapture.TakePictureManager;

import observable.LiveDataObservable;

import impl.CameraRepository;
import impl.CompletedFuture;
import impl.DataObserver;
import impl.DeferrableSurface;
import impl.EventSink;
import impl.InternalCamera;
import impl.ManagedCamera;
import impl.ObserverWrapper;
import impl.SessionCallback;
import impl.ValueResult;

import mediator.MediatorData;
import mediator.MediatorSource;
import mediator.SourceObserver;

import tasks.CallableTask;
import tasks.IntentHandler;

import completion.ResultSink;

import frames.SparseArrayTarget;

import fonts.FontCallback;

import listeners.Listener;
import listeners.ListenerRegistry;

import modules.ModuleContext;
import modules.Promise;

import picture.ResolvePictureTask;

import coroutines.Builders;

import collections.LinkedEntryMap;
import collections.MapEntry;

import camera2.CameraFactory;
import camera2.ReleasedImageListener;

import cameras.CameraRegistry;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.ImageWriter;
import android.util.LongSparseArray;

import androidx.lifecycle.I_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.facebook.react.modules.devloading.DevLoadingModule;

import expo.modules.camera.ExpoCameraView;
import expo.modules.camera.PictureOptions;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Runnable that performs one of several deferred actions, selected by {@code kind}. */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 27 each have their own case, and any other value,
     * including a negative one, falls to the default listener registration.
     */
    public final int kind;
    /**
     * Receiver of the action; its expected type depends on kind, and a mismatch surfaces as a
     * ClassCastException only when run() executes.
     */
    public final Object target;
    /**
     * Second operand, typed by kind like target; for kind 3 it may be null.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them, so an unknown kind or a wrongly typed operand
     * is found only when run() executes.
     */
    public DispatchTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Every branch ends in return or throw, so no case falls through into the next one.
     */
    @Override
    public final void run() {
        try {
            switch (kind) {
                case 0:
                    DevLoadingModule.a((DevLoadingModule) target, (String) argument);
                    return;
                case 1: {
                    SessionEvent sessionEvent = (SessionEvent) target;
                    EventSink eventSink = (EventSink) argument;
                    eventSink.deliver(sessionEvent);
                    return;
                }
                case 2: {
                    CameraRuntime runtime = (CameraRuntime) target;
                    Completer completer = (Completer) argument;
                    // The registry's collections are cleared and openCount zeroed as one step
                    // under registry.lock, so code that also holds that lock never sees them half
                    // cleared; the state tracker is released afterwards.
                    CameraFactory cameraFactory = runtime.cameraFactory;
                    CameraRegistry registry = cameraFactory.registry;
                    synchronized (registry.lock) {
                        registry.cameras.clear();
                        registry.cameraStates.clear();
                        registry.cameraIds.clear();
                        registry.callbacks.clear();
                        registry.openCount = 0;
                    }
                    cameraFactory.stateTracker.release();
                    // The executor is shut down and the handler thread quit only when a handler
                    // thread exists; an executor that is not a ShutdownableExecutor is not shut
                    // down here.
                    if (runtime.handlerThread != null) {
                        Executor executor = runtime.executor;
                        if (executor instanceof ShutdownableExecutor) {
                            ShutdownableExecutor shutdownableExecutor = (ShutdownableExecutor) executor;
                            // isShutdown is checked and shutdown called while holding the
                            // executor's own lock, so the check and the call cannot interleave
                            // with another holder of that lock.
                            synchronized (shutdownableExecutor.lock) {
                                if (!shutdownableExecutor.delegate.isShutdown()) {
                                    shutdownableExecutor.delegate.shutdown();
                                }
                            }
                        }
                        runtime.handlerThread.quit();
                    }
                    // The completer is set only after every teardown step, so whoever waits on its
                    // future sees the registry cleared and the thread quit.
                    completer.set(null);
                    return;
                }
                case 3: {
                    ((CaptureCallback) target).release();
                    // The target callback is always released first; the argument is a second,
                    // optional callback released only when present.
                    CaptureCallback other = (CaptureCallback) argument;
                    if (other != null) {
                        other.release();
                        return;
                    }
                    return;
                }
                case 4: {
                    CaptureEvent captureEvent = (CaptureEvent) target;
                    EventSink eventSink = (EventSink) argument;
                    eventSink.deliver(captureEvent);
                    return;
                }
                case 5:
                    ((ResultListener) target).onResult((CaptureResult) argument);
                    return;
                case 6: {
                    CaptureListener listener = (CaptureListener) target;
                    // Held as AutoCloseable so the aborted branch can close it directly; a checked
                    // exception from close is rethrown by the outer catch.
                    AutoCloseable image = (CapturedImage) argument;
                    PictureRequest request = listener.request;
                    // Must run on the main thread; the aborted flag and the capture signal are
                    // read here without any other locking.
                    ThreadChecks.checkMainThread();
                    // An aborted request has no consumer for the image, so it is closed here
                    // instead of being handed on.
                    if (request.aborted) {
                        image.close();
                    } else {
                        // Fails unless the capture signal's future is already done, enforcing that
                        // the image-captured step comes before this final result.
                        StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", request.captureSignal.future.isDone());
                        request.markComplete();
                        TakePictureCallback callback = request.callback;
                        // Completion is marked on the main thread, but the image bytes are
                        // processed on the callback's executor by a new task of kind 10 with the
                        // callback as target.
                        callback.executor.execute(new DispatchTask(callback, 10, image));
                    }
                    return;
                }
                case 7: {
                    CaptureListener listener = (CaptureListener) target;
                    Bitmap bitmap = (Bitmap) argument;
                    PictureRequest request = listener.request;
                    ThreadChecks.checkMainThread();
                    // Unlike kind 6, a live request is not marked complete and no order check is
                    // made; the bitmap is posted as a CallbackTask of kind 2.
                    if (!request.aborted) {
                        TakePictureCallback callback = request.callback;
                        callback.executor.execute(new CallbackTask(callback, bitmap, 2));
                    }
                    return;
                }
                case 8: {
                    CaptureListener listener = (CaptureListener) target;
                    CaptureError error = (CaptureError) argument;
                    PictureRequest request = listener.request;
                    ThreadChecks.checkMainThread();
                    // An error on an aborted request is dropped; otherwise the same order check
                    // and markComplete as kind 6 run before the error is posted as a CallbackTask
                    // of kind 0.
                    if (!request.aborted) {
                        StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", request.captureSignal.future.isDone());
                        request.markComplete();
                        ThreadChecks.checkMainThread();
                        TakePictureCallback callback = request.callback;
                        callback.executor.execute(new CallbackTask(callback, error, 0));
                    }
                    return;
                }
                case 9: {
                    TakePictureManager manager = (TakePictureManager) target;
                    manager.incompleteRequests.remove((PictureRequest) argument);
                    return;
                }
                case 10: {
                    TakePictureCallback callback = (TakePictureCallback) target;
                    CapturedImage image = (CapturedImage) argument;
                    CaptureCallback captureCallback = callback.callback;
                    Promise promise = (Promise) captureCallback.promise;
                    PictureOptions options = (PictureOptions) captureCallback.options;
                    ImagePlane[] planes = image.getPlanes();
                    // The first pass sums the remaining bytes of every plane so one array can hold
                    // them all; with planes holding 4, 2 and 2 bytes, totalSize is 8.
                    int totalSize = 0;
                    int planeCount = planes.length;
                    int planeIndex = 0;

                    while (planeIndex < planeCount) {
                        ImagePlane plane = planes[planeIndex];
                        ++planeIndex;
                        totalSize += plane.getBuffer().remaining();
                    }

                    byte[] data = new byte[totalSize];
                    int offset = 0;

                    // The second pass copies each plane in order at a running offset, so in that
                    // example the planes land at offsets 0, 4 and 6; get() advances each buffer's
                    // position as it copies.
                    for (planeIndex = 0; planeIndex < planeCount; ++planeIndex) {
                        ImagePlane plane = planes[planeIndex];
                        ByteBuffer buffer = plane.getBuffer();
                        int remaining = buffer.remaining();
                        buffer.get(data, offset, remaining);
                        offset += remaining;
                    }

                    // In fast mode the promise is resolved with null before the picture is
                    // processed; the task launched below still receives the same promise.
                    if (options.getFastMode()) {
                        promise.resolve((Object) null);
                    }

                    File cacheDirectory = (File) captureCallback.cacheDirectory;
                    ExpoCameraView view = (ExpoCameraView) captureCallback.view;
                    ModuleContext context = (ModuleContext) captureCallback.context;
                    // Processing continues in a coroutine on the view's scope with the copied byte
                    // array rather than the image, so the image can be closed right after the
                    // launch.
                    Builders.launch(view.scope, null, null, new ResolvePictureTask(view, data, promise, options, context, cacheDirectory, null), 3);
                    image.close();
                    return;
                }
                case 11: {
                    Runnable runnable = (Runnable) argument;
                    // Run at background priority; failing to change it is ignored.
                    try {
                        android.os.Process.setThreadPriority(10);
                    } catch (Throwable ignored) {
                    }

                    // The lowered priority stays on the executing thread after runnable returns,
                    // because it is not restored.
                    runnable.run();
                    return;
                }
                case 12: {
                    ManagedCamera camera = (ManagedCamera) target;
                    Observer observer = (Observer) argument;
                    // The camera is looked up through the managed camera on each run, so the
                    // observer is removed from whichever camera it holds at that moment.
                    camera.getCamera().getControl().removeObserver(observer);
                    return;
                }
                case 13: {
                    CameraHandle camera = (InternalCamera) target;
                    SessionCallback sessionCallback = (SessionCallback) argument;
                    camera.getControl().addCallback(sessionCallback);
                    return;
                }
                case 14: {
                    CameraRepository repository = (CameraRepository) target;
                    ManagedCamera camera = (ManagedCamera) argument;
                    // Under the repository lock, the last camera to finish releasing completes the
                    // shared release completer and clears both fields, so a later release starts
                    // with neither set.
                    synchronized (repository.lock) {
                        repository.releasingCameras.remove(camera);
                        if (repository.releasingCameras.isEmpty()) {
                            repository.releaseCompleter.set(null);
                            repository.releaseCompleter = null;
                            repository.releaseFuture = null;
                        }

                        return;
                    }
                }
                case 15: {
                    CompletedFuture future = (CompletedFuture) target;
                    DataObserver observer = (DataObserver) argument;
                    Exception failure;

                    try {
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // Delivers the stored result value to the observer; an ExecutionException
                        // or InterruptedException caught here is reported through onError instead.
                        observer.onNewData(future.result.value);
                        return;
                    } catch (ExecutionException e) {
                        failure = e;
                    } catch (InterruptedException e) {
                        failure = e;
                    }
                    observer.onError(failure);
                    return;
                }
                case 16: {
                    DeferrableSurface deferrableSurface = (DeferrableSurface) target;
                    String errorStackTrace = (String) argument;

                    try {
                        // Blocks until the surface's termination future finishes; on normal
                        // completion the global total count is decremented and both counts are
                        // logged.
                        deferrableSurface.terminationFuture.get();
                        int totalCount = DeferrableSurface.totalCount.decrementAndGet();
                        int usedCount = DeferrableSurface.usedCount.get();
                        deferrableSurface.printDebugCounts(totalCount, usedCount, "Surface terminated");
                        return;
                    } catch (Exception e) {
                        Logs.error("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + errorStackTrace);
                        Object surfaceLock = deferrableSurface.lock;
                        synchronized (surfaceLock) {
                            Object[] formatArgs = new Object[]{deferrableSurface, deferrableSurface.closed, deferrableSurface.useCount};
                            String format = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", formatArgs);
                            throw new IllegalArgumentException(format, e);
                        }
                    }
                }
                case 17: {
                    LiveDataObservable observable = (LiveDataObservable) target;
                    ObserverWrapper wrapper = (ObserverWrapper) argument;
                    observable.liveData.removeObserver(wrapper);
                    return;
                }
                case 18: {
                    LiveDataObservable observable = (LiveDataObservable) target;
                    Completer completer = (Completer) argument;
                    // Reads the current value synchronously; a LiveData that has never been set
                    // returns null, which becomes an exception on the completer rather than a null
                    // result.
                    ValueResult result = (ValueResult) observable.liveData.getValue();
                    if (result == null) {
                        completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                    } else {
                        completer.set(result.value);
                    }

                    return;
                }
                case 19: {
                    ObserverWrapper wrapper = (ObserverWrapper) target;
                    ValueResult result = (ValueResult) argument;
                    // Values arriving while the wrapper's active flag is false are dropped without
                    // any callback.
                    if (wrapper.active.get()) {
                        wrapper.observer.onNewData(result.value);
                        return;
                    } else {
                        return;
                    }
                }
                case 20: {
                    MediatorData mediator = (MediatorData) target;
                    LiveData source = (LiveData) argument;
                    // A new SourceObserver wrapping a kind-11 DispatchLambda on the mediator is
                    // built on every run, before source is null-checked.
                    DispatchLambda dispatchLambda = new DispatchLambda(11, mediator);
                    SourceObserver sourceObserver = new SourceObserver(dispatchLambda);
                    if (source == null) {
                        throw new NullPointerException("source cannot be null");
                    } else {
                        MediatorSource newEntry = new MediatorSource(source, sourceObserver);
                        LinkedEntryMap sources = mediator.sources;
                        // Looks up source in the mediator's linked map; when it is absent, the new
                        // entry is appended at the tail, becoming both start and end if the map
                        // was empty, and size goes up by one.
                        MapEntry existingNode = sources.get(source);
                        Object obj = existingNode != null ? existingNode.value : null;
                        MediatorSource existingEntry = (MediatorSource) obj;
                        if (existingNode == null) {
                            MapEntry addedNode = new MapEntry(source, newEntry);
                            sources.size++;
                            MapEntry lastNode = sources.end;
                            if (lastNode == null) {
                                sources.start = addedNode;
                                sources.end = addedNode;
                            } else {
                                lastNode.next = addedNode;
                                addedNode.previous = lastNode;
                                sources.end = addedNode;
                            }
                        }

                        // An existing entry must hold the very observer object created above, or
                        // IllegalArgumentException is thrown.
                        if (existingEntry != null && existingEntry.observer != sourceObserver) {
                            throw new IllegalArgumentException("This source was already added with the different observer");
                        } else {
                            // A newly added source is observed forever only while activeCount is
                            // positive; with no active observers the source is recorded but not
                            // yet observed.
                            if (existingEntry == null && mediator.activeCount > 0) {
                                source.observeForever(newEntry);
                            }

                            return;
                        }
                    }
                }
                case 21: {
                    I_2 task = (I_2) target;
                    CountDownLatch countDownLatch = (CountDownLatch) argument;

                    try {
                        task.run();
                    } finally {
                        // countDown runs in finally, so a thread awaiting the latch is released
                        // even when the task throws; the throwable still propagates through the
                        // outer catch.
                        countDownLatch.countDown();
                    }

                    return;
                }
                case 22: {
                    SparseArrayTarget sparseArrayTarget = (SparseArrayTarget) target;
                    LongSparseArray longSparseArray = (LongSparseArray) argument;
                    SparseArrayUpdater.update(sparseArrayTarget, longSparseArray);
                    return;
                }
                case 23: {
                    IntentHandler intentHandler = (IntentHandler) target;
                    Intent intent = (Intent) argument;
                    intentHandler.handle(intent);
                    return;
                }
                case 24: {
                    CallableTask callableTask = (CallableTask) target;
                    ResultSink resultSink = (ResultSink) argument;

                    try {
                        // Exceptions from compute are delivered to the sink; Errors and other
                        // throwables that are not Exceptions escape to the outer catch instead.
                        Object obj = callableTask.compute();
                        resultSink.setResult(obj);
                        return;
                    } catch (Exception e) {
                        resultSink.setException(e);
                        return;
                    }
                }
                case 25: {
                    Completer irregularFunction = (Completer) target;
                    CancellableFuture future = (CancellableFuture) argument;
                    // The completer is set before the cancel, so its future is already done when
                    // the cancel runs; true lets the cancel interrupt a running task.
                    irregularFunction.set(null);
                    future.cancel(true);
                    return;
                }
                case 26: {
                    FontCallback fontCallback = (FontCallback) target;
                    Typeface typeface = (Typeface) argument;
                    fontCallback.onFontRetrieved(typeface);
                    return;
                }
                case 27: {
                    ReleasedImageListener releasedImageListener = (ReleasedImageListener) target;
                    ImageWriter imageWriter = (ImageWriter) argument;
                    releasedImageListener.onImageReleased(imageWriter);
                    return;
                }
                default: {
                    // Every kind outside 0 to 27 lands here and appends the listener to the
                    // registry's list.
                    ListenerRegistry listenerRegistry = (ListenerRegistry) target;
                    Listener listener = (Listener) argument;
                    listenerRegistry.listeners.add(listener);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged; sneakyThrow never returns, and its
            // RuntimeException return type only lets this line be written as a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from AutoCloseable.close()) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it never fails, and a checked
        // exception leaves run() without a throws clause.
        throw (T) thrown;
    }
}
