// Stand-in for Expo UIManager's activity result listener: hands the settings dialog's result (request 42) to the requester while it lives.
package uimanager;

import android.app.Activity;
import android.content.Intent;
import com.facebook.react.bridge.ActivityEventListener;
import java.lang.ref.WeakReference;
import settings.LocationRequester;

public final class ActivityResultForwarder implements ActivityEventListener {
    private final WeakReference<LocationRequester> requester;

    public ActivityResultForwarder(WeakReference requester) {
        this.requester = requester;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LocationRequester target = requester.get();
        if (requestCode == 42 && target != null) {
            target.finish(resultCode);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
    }
}
