/*
 * Binds the activity to the React component registered as "main" and reports whether Fabric is
 * used from the flag given at construction.
 */
package app.host;

import com.facebook.react.ReactActivityDelegate;

import com.ntssoft.MIG24Driver.MainActivity;

public final class FabricActivityDelegate extends ReactActivityDelegate {
    public final boolean fabricEnabled;

    public FabricActivityDelegate(MainActivity activity, boolean fabricEnabled) {
        super(activity, "main");
        this.fabricEnabled = fabricEnabled;
    }

    @Override
    public final boolean isFabricEnabled() {
        return fabricEnabled;
    }
}
