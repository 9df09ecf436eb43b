/*
 * Each instance implements many one-method callback interfaces at once. The caller uses whichever
 * interface it needs, and that method casts value to its expected receiver and forwards the call.
 * Where one method serves several receivers, tag chooses the branch. Both fields are final and no
 * other state is kept, so a callback acts the same way however often it is called. The permission
 * handler builds a new instance with tag 6 around the same requester to receive its own follow-up
 * result. apply registers a waiter and ties the waiter's removal to the waiter's future.
 */
package expo.modules.location.taskConsumers;

import callbacks.ActionCallback;
import app.callbacks.DispatchLambda;
import app.callbacks.ResultHandler;

import common.DirectExecutors;
import common.FutureAdapter;
import common.LogHelper;

import runtime.NoValue;

import futures.CompleterFuture;
import futures.FutureCompleter;
import futures.FutureResolver;

import camera.CameraAvailabilitySource;
import camera.CameraSession;
import camera.CapturedImage;
import camera.ClosableHandle;

import capture.ImageAvailableListener;
import capture.ImageReaderHandle;
import capture.MutableTagBundle;
import capture.StillCaptureSubmitter;
import capture.VideoStreamSetup;

import tasks.PendingTask;
import tasks.TaskHandler;
import tasks.TaskListener;
import tasks.TaskObserver;

import imaging.DecodedImage;
import imaging.EncodedImageData;
import imaging.ImageQuality;

import buffers.PooledBuffer;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import com.facebook.animated.gif.GifImage;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.facebook.react.bridge.ActivityEventListener;
import com.google.android.gms.common.api.Status;
import com.vk.push.core.remote.config.omicron.Data;
import com.vk.push.core.remote.config.omicron.Omicron;
import com.vk.push.core.remote.config.omicron.segment.SegmentsProvider;

import expo.modules.kotlin.jni.JNIFunctionBody;
import expo.modules.kotlin.jni.JNINoArgsFunctionBody;

import video.StreamUpdateCallback;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import apierrors.ApiError;
import apierrors.ResolvableApiError;

import kotlin.Pair;

import encoding.ValueEncoder;

import mapping.TimestampConverter;

import uimanager.ActivityResultForwarder;
import uimanager.UIManagerBridge;

import texture.TextureRenderer;

import ru.ralvitor.rtcore.exception.pcsc.RemovedCardException;
import ru.ralvitor.rttransport.InitParameters;
import ru.ralvitor.rttransport.RtCoreKt;
import ru.ralvitor.shared.utility.LazyString;

import settings.LocationRequester;

import operations.CancelableOperation;

import contracts.AdapterContract;

import camera2.AePreCaptureTask;
import camera2.CameraControlHandle;
import camera2.CaptureRequestInfo;
import camera2.CompleterCallback;
import camera2.ConvergenceTask;
import camera2.PostCaptureTask;
import camera2.ResultCondition;
import camera2.ResultWaiter;
import camera2.ZslController;

import permissions.PermissionCallback;
import permissions.PermissionHostActivity;

import concurrent.CallbackRunnable;
import runnables.DeferredRunnable;
import actions.DispatchRunnable;
import audio.AudioInput;
import results.PermissionResultCallback;
import permissionrequests.PermissionRequester;
import host.HostActivity;
import holders.LazyHolder;
import async.ListenableResult;
import executors.SerialExecutor;
import futureutils.AsyncTransform;
import futureutils.CompletedFutures;
import futureutils.TimeoutResolver;
import animated.AnimatedImageSupport;
import decoding.DecodeOptions;
import suppliers.AnimatedUtilSupplier;
import refs.PooledRef;
import compat.ActivityOptionsHelper;
import functions.ValueFunction;
import hooks.LifecycleHook;
import decoders.FrameDecoder;

/**
 * Shared implementation of several callback interfaces; {@code tag} selects the behaviour
 * where one interface is used for more than one purpose.
 */
public final class MultiRoleCallback implements TaskListener, FutureResolver, SegmentsProvider, JNIFunctionBody,
        JNINoArgsFunctionBody, PermissionCallback, ValueFunction, LazyString, TaskObserver, TaskHandler,
        LifecycleHook, FrameDecoder, AdapterContract, AsyncTransform, ImageAvailableListener {
	/**
	 * Picks the branch in methods that switch on it; methods without a switch ignore it, so any
	 * tag works for them.
	 */
	public final int tag;
	/**
	 * Every method casts this to the type it expects, so a tag paired with the wrong kind of
	 * object fails with ClassCastException only when that method is called.
	 */
	public final Object value;
	
	/**
	 * Tag and value must be chosen together for the interface the instance will serve, e.g. tag 0
	 * with a LocationTaskConsumer for onResult, or tag 13 with a ResultHandler for dispatchResult.
	 */
	public MultiRoleCallback(int tag, Object value) {
		this.tag = tag;
		this.value = value;
	}
	
	@Override
	public Object transform(final Object o) {
		// A non-Long argument throws ClassCastException before the converter runs; the converter's
		// result is returned as is.
		return ((TimestampConverter) this.value).convert((Long) o);
	}
	
	@Override
	public void dispatchResult(final Object o) {
		// Only tag 13 goes to ResultHandler; tag 15 and every other tag invoke the value as a
		// DispatchLambda.
		switch(tag) {
			default:
				((DispatchLambda) value).invoke(o);
				break;
			case 13:
				((ResultHandler) value).invoke(o);
				break;
			case 15:
				((DispatchLambda) value).invoke(o);
				break;
		}
	}
	
	@Override
	public void onImageCaptured(final ImageReaderHandle reader) {
		// Called whenever the reader has an image. The value must be a ZslController, whose
		// imageBuffer receives the image that was acquired.
		ZslController controller = (ZslController) this.value;
		// Only IllegalStateException is caught; it is logged with its message and dropped, so one
		// failed acquire does not stop later callbacks. Other exceptions propagate to whoever
		// called the listener.
		try {
			CapturedImage image = reader.acquireLatestImage();
			// A null image means nothing is ready yet and is skipped.
			if(image != null)
				controller.imageBuffer.enqueue(image);
		} catch(IllegalStateException e) {
			LogHelper.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
		}
	}
	
	@Override
	public String get() {
		// Tag 11 expects a RemovedCardException value and every other tag expects InitParameters;
		// the message is computed only when get is called.
		switch (tag) {
			case 11:
				// Returned as is, including null when the exception has no message.
				return ((RemovedCardException) this.value).getMessage();
			default:
				return RtCoreKt.initializingMessage((InitParameters) this.value);
		}
	}
	
	@Override
	public Map getSegments() {
		// Reads through the Omicron on every call rather than caching, so data stored after this
		// callback was created is still seen.
		Data storedData = ((Omicron) this.value).a.b;
		// Null stored data means init() has not run yet, and access fails rather than returning
		// empty segments.
		if(storedData != null)
			return storedData.getSegments();
		throw new IllegalStateException("init() must be called before any access to logic");
	}
	
	@Override
	public void startResolution(final Exception exception) {
		// The exception must already be an ApiError before the try begins; a failed cast here
		// propagates instead of finishing with 0.
		LocationRequester self = (LocationRequester) this.value;
		// Only status code 6 attempts a resolution; any other status finishes with 0 at once.
		if(((ApiError) exception).status.X == 6) {
			// Any Throwable inside this try ends in finish(0). That includes a failed cast to
			// ResolvableApiError, a null activity and a failed intent launch.
			try {
				ApiError resolvableApiException = (ResolvableApiError) exception;
				UIManagerBridge uIManager = self.uiManager;
				final WeakReference weakReference = new WeakReference<>(self);
				final WeakHashMap listeners = uIManager.activityListeners;
				// The forwarder holds the requester only weakly, and the same instance stored in
				// the map under self is the one registered below.
				listeners.put(self, new ActivityResultForwarder(weakReference));
				uIManager.reactContext.addActivityEventListener((ActivityEventListener) listeners.get(self));
				// May be null; the launch below would then throw and reach the catch.
				final Activity activity = self.getAppContext().getCurrentActivity();
				Status status = resolvableApiException.status;
				// With no resolution intent this returns without calling finish, leaving the
				// listener registered.
				if(status.Z == null) {
					return;
				}
				Bundle bundle;
				// Start options are built only on API 34 and up; older releases pass a null
				// bundle.
				if(Build.VERSION.SDK_INT >= 34) {
					bundle = ActivityOptionsHelper.applyStartMode(ActivityOptions.makeBasic()).toBundle();
				}else
					bundle = null;
				
				final PendingIntent resolution = status.Z;
				// Uses request code 42 with no fill-in intent and zero flags. The outcome comes
				// back later as an activity result, not through this method.
				activity.startIntentSenderForResult(resolution.getIntentSender(), 42, null, 0, 0, 0, bundle);
				return;
			}catch(final Throwable t) {
				// Reports 0 whenever the resolution could not be launched.
				self.finish(0);
			}
		}else {
			self.finish(0);
		}
	}
	
	@Override
	public Object getSelf(final CaptureRequestInfo request) {
		// The request argument is ignored; the stored value is always returned.
		return this.value;
	}
	
	@Override
	public Object handleCallback(FutureCompleter completer) {
		// Each branch either hands the completer on to be finished later or, for tag 23, finishes
		// it at once; the returned string is a label for the operation.
		switch (tag) {
			// Any tag not listed below lands here and needs a CameraAvailabilitySource; the fetch
			// is handed to the source's executor rather than run on the caller's thread.
			default: {
				CameraAvailabilitySource source = (CameraAvailabilitySource) value;
                Executor executor = (Executor) source.executor;
                executor.execute(new DispatchRunnable(source, 29, completer));
                return "FetchData for CameraAvailability";
            }
			case 1: {
				VideoStreamSetup setup = (VideoStreamSetup) value;
                // The completer's hash code is the tag value, and the returned label embeds the
                // same hash in hex, e.g. 255 gives "...streamUpdate[0xff]".
                Integer hash = completer.hashCode();
                ((MutableTagBundle) setup.sessionConfig.tagBundle).tags.put("androidx.camera.video.VideoCapture.streamUpdate", hash);
                // The callback and the cancellation runnable share this flag.
                AtomicBoolean handled = new AtomicBoolean(false);
                StreamUpdateCallback callback = new StreamUpdateCallback(handled, completer, setup);
                // The cancellation listener is attached before the callback is added to the
                // session config.
                completer.addCancellationListener(new CallbackRunnable(handled, setup, callback, 18), DirectExecutors.directExecutor());
                setup.sessionConfig.addCallback(callback);
                // %x prints the hash in lower-case hex and a negative hash as its 32-bit two's
                // complement, e.g. -1 gives 0xffffffff.
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(completer.hashCode()));
            }
			case 5: {
				AudioInput audioInput = (AudioInput) value;
                // The completer goes with the deferred release onto the audio input's executor;
                // this branch itself only returns the label.
                audioInput.executor.execute(new DeferredRunnable(audioInput, 27, completer));
                return "AudioSource-release";
            }
			case 10: {
				TextureRenderer renderer = (TextureRenderer) value;
                // This branch only stores the completer; completing it is left to whatever reads
                // nextFrameCompleter.
                renderer.nextFrameCompleter.set(completer);
                return "textureViewImpl_waitForNextFrame";
            }
			case 22: {
				AePreCaptureTask preCaptureTask = (AePreCaptureTask) value;
                // This branch adds no completion of its own; the completer is handed to the
                // precapture trigger.
                preCaptureTask.control.focusMetering.triggerPrecapture(completer);
                // The flag is set only after the trigger call returns, so it stays unset if that
                // call throws.
                preCaptureTask.state.precaptureTriggered = true;
                return "AePreCapture";
            }
			case 23: {
				PostCaptureTask postCaptureTask = (PostCaptureTask) value;
                // Runs on the caller's thread; if it throws, the completer is never set.
                postCaptureTask.control.stillCaptureControl.invokePostCapture();
                // Post-capture runs synchronously, so the future completes with null straight
                // away.
                completer.set(null);
                return "invokePostCaptureFuture";
            }
			case 24: {
				StillCaptureSubmitter submitter = (StillCaptureSubmitter) value;
                // Completion is left to the wrapped callback handed to the submitter; this branch
                // only starts the submission.
                submitter.submit(new CompleterCallback(completer, 0));
                return "submitStillCapture";
            }
			case 26: {
				ResultWaiter waiter = (ResultWaiter) value;
                // Only stored here; nothing in this branch completes it.
                waiter.completer = completer;
                return "waitFor3AResult";
            }
		}
	}
	
	@Override
	public DecodedImage decodeAnimated(EncodedImageData encodedImage, int length, ImageQuality quality, DecodeOptions options) {
		AnimatedFactoryV2Impl factory = (AnimatedFactoryV2Impl) value;
        // Animated support is created on first use and reused afterwards.
        if (factory.e == null) {
            AnimatedUtilSupplier supplier = new AnimatedUtilSupplier(factory);
            // Built from the factory's a and k fields, with a supplier that refers back to the
            // factory.
            factory.e = new AnimatedImageSupport(supplier, factory.a, factory.k);
        }
        Bitmap.Config bitmapConfig = options.bitmapConfig;
        // Without the GIF decoder an animated GIF cannot be decoded.
        if (AnimatedImageSupport.gifDecoder == null) {
            // Checked on every decode, after the support object exists, so a missing GIF decoder
            // makes each call fail, not just the first.
            throw new UnsupportedOperationException("To encode animated gif please add the dependency to the animated-gif module");
        }
        // The cloned reference is closed in finally, so it is released even when decoding throws.
        PooledRef ref = PooledRef.cloneOrNull(encodedImage.byteRef);
        try {
            PooledBuffer buffer = (PooledBuffer) ref.get();
            GifImage image;
            // A buffer with a byte buffer is decoded from that; otherwise from its native pointer
            // and size.
            if (buffer.getByteBuffer() != null) {
                image = GifImage.a(buffer.getByteBuffer(), options);
            }
            else {
                image = GifImage.b(buffer.getNativePointer(), buffer.size(), options);
            }
            // The returned image carries the encoded image's metadata and the caller's options.
            return AnimatedImageSupport.createImage(encodedImage.metadata, options, image);
        }
        finally {
            ref.close();
        }
	}
	
	@Override
	public void onCancel() {
		// Ignores the tag and forwards directly, so every onCancel call cancels the operation
		// again.
		CancelableOperation operation = (CancelableOperation) value;
        operation.cancel();
	}
	
	@Override
	public boolean onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		PermissionRequester requester = (PermissionRequester) value;
        // Only request code 13 is handled; other codes return false without touching the queue.
        if(requestCode == 13) {
            // Locking the requester keeps the pending callback and the queue consistent while
            // results are delivered.
            synchronized (requester) {
                // Within this method the pending callback is read, cleared and reassigned only
                // under the lock, so delivering a result and starting the next request cannot
                // interleave.
                PermissionResultCallback pendingCallback = requester.pendingCallback;
                // A result arriving with no pending callback is an error, not a no-op.
                if (pendingCallback == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // Both arrays are passed on as received, so two empty arrays give an empty result.
                pendingCallback.deliver(requester.buildResult(permissions, grantResults));
                // Cleared after delivery so the next queued request can take its place.
                requester.pendingCallback = null;
                // Queued entries pair the permissions (first) with their callback (second).
                final Pair pair = (Pair) requester.pendingRequests.poll();
                // An empty queue skips ahead to return true and leaves pendingCallback null.
                if (pair != null) {
                    final UIManagerBridge uiManager = requester.uiManager;
                    // A null uiManager is treated like having no activity, and the queued requests
                    // are denied below.
                    Activity currentActivity = null;
                    if (uiManager != null) {
                        currentActivity = uiManager.reactContext.getCurrentActivity();
                    }
                    PermissionHostActivity hostActivity;
                    // An activity that is not a PermissionHostActivity, or no activity at all,
                    // takes the deny-all path.
                    if (currentActivity instanceof PermissionHostActivity) {
                        hostActivity = (PermissionHostActivity) currentActivity;
                    }
                    else {
                        hostActivity = null;
                    }
                    if (hostActivity != null) {
                        // The next callback becomes pending before its request is sent, so its
                        // result finds a callback when this method runs again.
                        requester.pendingCallback = (PermissionResultCallback) pair.getSecond();
                        final String[] nextPermissions = (String[]) pair.getFirst();
                        // The follow-up request uses code 13 again, so its result comes back
                        // through this same method.
                        MultiRoleCallback listener = new MultiRoleCallback(6, requester);
                        ((HostActivity) hostActivity).permissionDelegate.requestPermissions(nextPermissions, 13, listener);
                        // Returns false when another request was started, true when the queue was
                        // drained.
                        return false;
                    }
                    // No activity to ask: every queued request is answered as denied.
                    final PermissionResultCallback callback = (PermissionResultCallback) pair.getSecond();
                    final String[] deniedPermissions = (String[]) pair.getFirst();
                    // An empty permission array yields an empty result array.
                    final int[] denied = new int[deniedPermissions.length];
                    for (int i = 0; i < denied.length; ++i) {
                        // Each permission gets -1, so two permissions give {-1, -1}.
                        denied[i] = -1;
                    }
                    // E.g. with three queued requests and no host activity: poll took the first
                    // and it is denied here, the loop denies the other two, and clear leaves the
                    // queue empty.
                    callback.deliver(requester.buildResult(deniedPermissions, denied));
                    // The remaining queued requests are denied the same way, then the queue is
                    // emptied.
                    for (Pair next : (LinkedList<Pair>) requester.pendingRequests) {
                        final PermissionResultCallback queuedCallback = (PermissionResultCallback) next.getSecond();
                        final String[] queuedPermissions = (String[]) next.getFirst();
                        final int[] queuedDenied = new int[queuedPermissions.length];
                        for (int j = 0; j < queuedDenied.length; ++j) {
                            queuedDenied[j] = -1;
                        }
                        queuedCallback.deliver(requester.buildResult(queuedPermissions, queuedDenied));
                    }
                    // Cleared after the loop rather than during it, so the list is not changed
                    // while it is being iterated.
                    requester.pendingRequests.clear();
                }
                // Reached when nothing was queued or when every queued request was denied.
                return true;
            }
        }
        return false;
	}
	
	@Override
	public void onResult(final PendingTask task) {
		switch (tag) {
			default: {
				// The value must be a CameraSession for every tag except 0, even though only
				// ClosableHandle's close is used.
				final ClosableHandle handle = (CameraSession) value;
				handle.close();
				break;
			}
			case 0: {
				// Tag 0 passes the task on; every other tag closes the camera session and ignores
				// the task.
				LocationTaskConsumer.receiveTask((LocationTaskConsumer) value, task);
				break;
			}
		}
	}
	
	/** The first argument is not stored. */
	public MultiRoleCallback(Object owner, int tag, Object value) {
        // Sets the same two fields as the two-argument constructor, so both forms act the same for
        // a given tag and value.
        this.tag = tag;
        this.value = value;
    }
	
	@Override
	public ListenableResult apply(final Object o) {
		// The argument must be a Boolean or null; anything else throws ClassCastException before
		// the check.
		ConvergenceTask task = (ConvergenceTask) value;
		Boolean shouldWait = (Boolean) o;
		// Null or FALSE skips waiting and returns the already completed future.
		if (Boolean.TRUE.equals(shouldWait)) {
			// The timeout, scheduler and camera control are read from the task at call time.
			long timeoutNanos = task.timeoutNanos;
			ScheduledExecutorService scheduler = task.scheduler;
			CameraControlHandle cameraControl = task.cameraControl;
			ResultCondition condition = new ResultCondition(0);
			// Conversion truncates: 1,500,000 ns gives 1 ms, and anything under 1,000,000 ns gives
			// 0 ms.
			long timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
			ResultWaiter waiter = new ResultWaiter(condition);
			cameraControl.addResultListener(waiter);
			DispatchRunnable removeListener = new DispatchRunnable(cameraControl, 28, waiter);
			SerialExecutor executor = cameraControl.executor;
			CompleterFuture future = waiter.future;
			// When the waiter's future finishes, the waiter is removed from camera control on its
			// serial executor.
			future.delegate.addListener(removeListener, executor);
			// Returns a new future built from the waiter's future, the scheduler and the
			// millisecond timeout, rather than the waiter's future itself.
			return FutureAdapter.getFuture(new TimeoutResolver(future, scheduler, timeoutMillis, 1));
		}
		// Every call that does not wait gets the same static completed future, not a new one.
		return CompletedFutures.EMPTY;
	}
	
	@Override
	public Object invoke(final Object[] args) {
		// The callback runs synchronously on the calling thread; an exception from it propagates
		// instead of producing NoValue.
		final ActionCallback actionCallback = (ActionCallback) value;
        actionCallback.invoke();
        // The arguments are ignored, and the result is always NoValue.INSTANCE.
        return NoValue.INSTANCE;
	}
	
	@Override
	public Object invoke() {
		// The holder's supplier is invoked on every call, so nothing is cached here; its result is
		// passed to ValueEncoder.encode together with 6.
		return ValueEncoder.encode(6, ((LazyHolder) value).supplier.invoke());
	}
}
