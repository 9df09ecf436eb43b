// Stand-in for the project's app/callbacks/DispatchLambda (another issue's file), kept to kind 11, MediatorLiveData's source observer, until that file builds.
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mediator.MediatorData;

public final class DispatchLambda implements Function1 {
    public final int kind;
    public final Object payload;

    public DispatchLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind != 11) {
            throw new UnsupportedOperationException("kind " + kind);
        }
        ((MediatorData) payload).setValue(arg);
        return Unit.INSTANCE;
    }
}
