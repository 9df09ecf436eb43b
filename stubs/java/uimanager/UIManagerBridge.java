// Stand-in for Expo's UIManager: the React context and the activity listeners it registered.
package uimanager;

import com.facebook.react.bridge.ReactApplicationContext;
import java.util.WeakHashMap;

public class UIManagerBridge {
    public final WeakHashMap activityListeners = new WeakHashMap();
    public final ReactApplicationContext reactContext;

    public UIManagerBridge(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }
}
