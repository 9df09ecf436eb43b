// Stand-in for Firebase messaging's intent handling service.
package messaging;

import android.content.Intent;

public interface IntentReceiver {
    void finishIntent(Intent intent);
}
