/*
 * Abstract ViewGroup base holding a public state wrapper, set through setStateWrapper, plus
 * touch-down and last-touch coordinates for subclasses to read and update.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

public abstract class StateViewGroupA extends ViewGroup {
    public com.facebook.react.uimanager.U_2 stateWrapper;
    public float downX;
    public float downY;
    public float lastTouchX;
    public float lastTouchY;

    public final void setStateWrapper(com.facebook.react.uimanager.U_2 stateWrapper) {
        this.stateWrapper = stateWrapper;
    }

    public StateViewGroupA(Context context) {
        super(context);
    }
}
