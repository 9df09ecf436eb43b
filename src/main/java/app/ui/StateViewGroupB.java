/*
 * Abstract ViewGroup base keeping a public state wrapper, assigned by setStateWrapper, and
 * touch-down and last-touch coordinates that subclasses read and update.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

public abstract class StateViewGroupB extends ViewGroup {
    public com.facebook.react.uimanager.U_2 stateWrapper;
    public float downX;
    public float downY;
    public float lastTouchX;
    public float lastTouchY;

    public final void setStateWrapper(com.facebook.react.uimanager.U_2 stateWrapper) {
        this.stateWrapper = stateWrapper;
    }

    public StateViewGroupB(Context context) {
        super(context);
    }
}
