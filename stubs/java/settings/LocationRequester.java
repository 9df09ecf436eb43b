// Stand-in for expo-location's settings request: its UI manager, app context and the result it finishes with.
package settings;

import expo.modules.kotlin.AppContext;
import uimanager.UIManagerBridge;

public class LocationRequester {
    public final UIManagerBridge uiManager;
    private final AppContext appContext;
    public Integer resultCode;

    public LocationRequester(UIManagerBridge uiManager, AppContext appContext) {
        this.uiManager = uiManager;
        this.appContext = appContext;
    }

    public AppContext getAppContext() {
        return appContext;
    }

    public void finish(int resultCode) {
        this.resultCode = resultCode;
    }
}
