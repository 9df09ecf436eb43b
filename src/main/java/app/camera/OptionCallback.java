/*
 * Resolver that, once a completer is attached, queues an OptionUpdateTask carrying it on the
 * control state's sequential executor and returns a label naming the operation.
 */
package app.camera;

import executors.SequentialExecutor;

import futures.Completer;
import futures.Resolver;

public final class OptionCallback implements Resolver {
    public final int kind;

    public final ControlState state;

    public OptionCallback(ControlState controlState, int kind) {

        this.kind = kind;
        this.state = controlState;

    }

    @Override
    public final Object attachCompleter(Completer callback) {
        // Kind 0 queues task kind 1 and reports adding options; any other kind queues task kind 0
        // and reports clearing them.
        switch (this.kind) {
            case 0:
                ControlState controlState = this.state;
                ((SequentialExecutor) controlState.executor).execute(new OptionUpdateTask(controlState, callback, 1));
                return "addCaptureRequestOptions";
            default:
                ControlState controlState2 = this.state;
                ((SequentialExecutor) controlState2.executor).execute(new OptionUpdateTask(controlState2, callback, 0));
                return "clearCaptureRequestOptions";
        }
    }
}
