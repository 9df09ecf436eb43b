/*
 * Runs one UI, React Native, camera or audio action on whatever thread executes it, choosing the
 * action by kind and casting the stored target to the type that action needs. The constructors fix
 * kind, target and an int argument in final fields, and run reads them once per call. Kinds 0 to 9
 * each have their own case, and any other kind falls to the default branch, which treats the
 * target as a set of camera sessions. The private helper only turns video source states into log
 * text.
 */
package app.ui;

import util.CameraLog;
import diagnostics.TraceMarkers;


import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;


import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import text.ValueMessages;

import camera.CameraSession;
import camera.Ordinals;

public final class DispatchTask implements Runnable {

  public final int kind;

  public final Object target;

  public final int arg;

  /**
   * Parameter order is arg, kind, target, unlike the field order; swapping the first two ints
   * still compiles but dispatches the wrong case.
   */
  public DispatchTask(int arg, int kind, Object target) {
    this.kind = kind;
    this.target = target;
    this.arg = arg;
  }


  /**
   * Fixes kind at 3, so run marks the trace with tag and then sets up the root host's dispatchers.
   */
  public DispatchTask(int tag, com.facebook.react.uimanager.G_2 root) {
    this.kind = 3;
    this.arg = tag;
    this.target = root;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int kind = this.kind;
    int arg = this.arg;
    Object target = this.target;
    switch (kind) {
      case 0:
        Window window = (Window) target;
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        // Perceived brightness of the color decides the bar appearance.
        double luminance = (Color.red(arg) * 0.299d) + (Color.green(arg) * 0.587d) + (Color.blue(arg) * 0.114d);
        // Luminance runs from 0 to 255, so the test is true when it exceeds 127.5: white gives 1 -
        // 255/255 = 0, so light bars are on, while black gives 1 - 0 = 1, so they are off.
        controller.setAppearanceLightNavigationBars(1 - luminance / 255 < 0.5);
        break;
      case 1:
        ((callbacks.IntReceiver) target).accept(arg);
        break;
      case 2:
        Reference reference = (WeakReference) target;
        AtomicInteger instanceCounter = ReactHostImpl.z;
        ReactInstance reactInstance = (ReactInstance) reference.get();
        if (reactInstance != null) {
          reactInstance.f(arg);
        }
        break;
      case 3:
        TraceMarkers.mark(arg, "pre_rootView.onAttachedToReactInstance");
        rootview.RootViewHost host = (rootview.RootViewHost) ((com.facebook.react.uimanager.G_2) target);
        host.eventDispatcher = new com.facebook.react.uimanager.h_2(host);
        // The pointer dispatcher is created only when this flag is on; otherwise the field keeps
        // whatever value it had.
        if (ReactFeatureFlags.dispatchPointerEvents) {
          host.pointerDispatcher = new com.facebook.react.uimanager.g_2(host);
        }
        break;
      case 4:
        recording.VideoRecorder recorder = (recording.VideoRecorder) target;
        int previousState = recorder.videoSourceState;
        // The new state is stored before the comparison, so a repeat of the same state only logs.
        recorder.videoSourceState = arg;
        if (previousState != arg) {
          CameraLog.debug("Recorder", "Video source has transitioned to state: ".concat(videoSourceStateName(arg)));
          // State 3 is INACTIVE: with no active session, any pending stop is cancelled without
          // interrupting its future and cleared before onSourceStopped; otherwise the active
          // recording is finalized with code 4.
          if (arg == 3) {
            if (recorder.activeSession == null) {
              recording.PendingStop pendingStop = recorder.pendingStop;
              if (pendingStop != null) {
                if (!pendingStop.cancelled) {
                  pendingStop.cancelled = true;
                  Future future = pendingStop.future;
                  if (future != null) {
                    future.cancel(false);
                    pendingStop.future = null;
                  }
                }
                recorder.pendingStop = null;
              }
              recorder.onSourceStopped(false);
            } else {
              recorder.sourceInactive = true;
              recording.ActiveRecording activeRecording = recorder.activeRecording;
              if (activeRecording != null) {
                recorder.finalizeRecording(activeRecording, 4, null);
              }
            }
          } else if (arg == 2) {
            // For ACTIVE_NON_STREAMING, the encoder is flushed only when a pending future exists
            // and this call actually cancels it; a future that is already done or cancelled leaves
            // the encoder alone.
            Future pendingFuture = recorder.pendingFuture;
            if (pendingFuture != null && pendingFuture.cancel(false)) {
              codec.Encoder encoder = recorder.encoder;
              if (encoder != null) {
                recording.VideoRecorder.flushEncoder(encoder);
              }
            }
          }
        } else {
          CameraLog.debug("Recorder", "Video source transitions to the same state: ".concat(videoSourceStateName(arg)));
        }
        break;
      case 5:
        audio.AudioBufferStream stream = (audio.AudioBufferStream) target;
        int previousSize = stream.bufferSize;
        // The check compares the raw arg with the old size, so an unaligned request repeats the
        // update and the log even when the rounded size does not change.
        if (previousSize != arg) {
          int frameSize = stream.frameSize;
          // Rounds down to whole frames: arg 1001 with frameSize 4 gives 250 frames and a size of
          // 1000. frameSize must be nonzero, or the division throws ArithmeticException.
          int frames = arg / frameSize;
          stream.bufferSize = frames * frameSize;
          StringBuilder message = ValueMessages.prefixed(previousSize, "Update buffer size from ", " to ");
          message.append(stream.bufferSize);
          CameraLog.debug("BufferedAudioStream", message.toString());
        }
        break;
      case 6:
        overlay.OverlayView overlayView = (overlay.OverlayView) target;
        Integer key = Integer.valueOf(arg);
        overlayView.activeIds.remove(key);
        overlayView.pendingIds.remove(key);
        overlayView.invalidate();
        break;
      case 7:
        codec.EncoderInputCallback callback = (codec.EncoderInputCallback) target;
        codec.Encoder inputEncoder = callback.encoder;
        // Frames that arrive after a reset are logged and dropped without touching the queue.
        if (callback.codecReset) {
          CameraLog.warn(inputEncoder.tag, "Receives input frame after codec is reset.");
        } else {
          int stateIndex = Ordinals.ordinal(inputEncoder.state);
          // Ordinals 0, 7 and 8 drop the frame silently, 1 to 6 queue the arg and process input,
          // and any other ordinal throws with the state name or null.
          if (stateIndex != 0 && stateIndex != 7 && stateIndex != 8) {
            switch (stateIndex) {
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
                inputEncoder.inputFrames.offer(Integer.valueOf(arg));
                inputEncoder.processInput();
                break;
              default:
                throw new IllegalStateException("Unknown state: ".concat(inputEncoder.state == null ? "null" : inputEncoder.state.name()));
            }
          }
        }
        break;
      case 8:
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
        View view = (View) sideSheetBehavior.p.get();
        if (view != null) {
          sideSheetBehavior.u(view, arg, false);
        }
        break;
      case 9:
        ((surface.StateSink) target).onStateChanged(arg);
        break;
      default:
        LinkedHashSet sessions = (LinkedHashSet) target;
        Iterator it = sessions.iterator();
        while (it.hasNext()) {
          CameraSession session = (CameraSession) it.next();
          // Only arg 5 acts: each active session that has surfaces closes them while holding its
          // lock. Other args only call getClass, which throws on a null element.
          if (arg == 5) {
            synchronized (session.lock) {
              if (session.isActive()) {
                if (session.surfaces != null) {
                  session.log("Close DeferrableSurfaces for CameraDevice error.");
                  for (surface.ManagedSurface managedSurface : (ArrayList<surface.ManagedSurface>) session.surfaces) {
                    managedSurface.close();
                  }
                }
              }
            }
          } else {
            session.getClass();
          }
        }
        break;
    }
  }

  /**
   * Maps 1 to 3 to state names for logs; any other value yields the text null rather than a null
   * reference.
   */
  private static String videoSourceStateName(int state) {
    switch (state) {
      case 1:
        return "ACTIVE_STREAMING";
      case 2:
        return "ACTIVE_NON_STREAMING";
      case 3:
        return "INACTIVE";
      default:
        return "null";
    }
  }
}
