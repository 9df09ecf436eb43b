// Stand-in for Expo's permissions requester: the pending callback, the queue of (permissions, callback) pairs and the results by permission.
package permissionrequests;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import results.PermissionResultCallback;
import uimanager.UIManagerBridge;

public class PermissionRequester {
    public final UIManagerBridge uiManager;
    public final LinkedList pendingRequests = new LinkedList();
    public PermissionResultCallback pendingCallback;

    public PermissionRequester(UIManagerBridge uiManager) {
        this.uiManager = uiManager;
    }

    public Map<String, Integer> buildResult(String[] permissions, int[] grantResults) {
        Map<String, Integer> result = new HashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            result.put(permissions[i], grantResults[i]);
        }
        return result;
    }
}
