/*
 * Runs on the control state's sequential executor to install a new pending completer. Any earlier
 * completer is failed with a ControlException, the new one is stored, and if the state is active a
 * camera-control update future is started whose DispatchTask listener also runs on that executor.
 * Both kinds follow the same steps.
 */
package app.camera;

import camera2.CameraControlImpl;
import camera2.ControlUpdateResolver;

import cameracore.ControlException;

import concurrent.FutureAdapter;

import dispatch.DispatchTask;

import executors.SequentialExecutor;

import futures.Completer;

import futureutil.FutureChain;

public final class OptionUpdateTask implements Runnable {
    public final int kind;

    public final ControlState state;

    public final Completer callback;

    public OptionUpdateTask(ControlState controlState, Completer completer, int kind) {
        this.kind = kind;
        this.state = controlState;
        this.callback = completer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ControlState controlState = this.state;
                // updating stays true when the state is inactive, since it is cleared only after
                // an update has been submitted.
                controlState.updating = true;
                ControlException exception = new ControlException("Camera2CameraControl was updated with new options.", 0);
                Completer previous = (Completer) controlState.completer;
                // Failing the earlier completer before replacing it means at most one caller waits
                // on an update at a time.
                if (previous != null) {
                    previous.setException(exception);
                    controlState.completer = null;
                }
                controlState.completer = this.callback;
                if (controlState.active) {
                    CameraControlImpl cameraControl = (CameraControlImpl) controlState.camera;
                    // Running the listener on the same sequential executor keeps it ordered with
                    // these option tasks instead of on whatever thread completes the future.
                    FutureChain.from(FutureAdapter.getFuture(new ControlUpdateResolver(cameraControl, 1)))
                            .addListener(new DispatchTask(5, controlState), (SequentialExecutor) controlState.executor);
                    // Cleared right after the update is submitted, not when its future completes.
                    controlState.updating = false;
                    return;
                }
                return;
            default:
                ControlState controlState2 = this.state;
                controlState2.updating = true;
                ControlException exception2 = new ControlException("Camera2CameraControl was updated with new options.", 0);
                Completer previous2 = (Completer) controlState2.completer;
                if (previous2 != null) {
                    previous2.setException(exception2);
                    controlState2.completer = null;
                }
                controlState2.completer = this.callback;
                if (controlState2.active) {
                    CameraControlImpl cameraControl2 = (CameraControlImpl) controlState2.camera;
                    FutureChain.from(FutureAdapter.getFuture(new ControlUpdateResolver(cameraControl2, 1)))
                            .addListener(new DispatchTask(5, controlState2), (SequentialExecutor) controlState2.executor);
                    controlState2.updating = false;
                    return;
                }
                return;
        }
    }
}
