// Stand-in for expo-camera's camera view: its coroutine scope, the preview surface it provides and the picture-saved event.
package expo.modules.camera;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import cameracore.SurfaceRequest;
import kotlinx.coroutines.CoroutineScope;

public class ExpoCameraView {
    public final CoroutineScope scope;
    public Bundle savedPicture;

    public ExpoCameraView(CoroutineScope scope) {
        this.scope = scope;
    }

    public static void a(SurfaceTexture texture, ExpoCameraView view, SurfaceRequest request) {
        request.provideSurface(new Surface(texture), Runnable::run, null);
    }

    public void onPictureSaved(Bundle picture) {
        savedPicture = picture;
    }
}
