// Stand-in for Firebase's RequestDeduplicator: requests in flight by key.
package messaging;

import collection.KeyMap;

public class PendingRequests {
    public final KeyMap pending = new KeyMap();
}
