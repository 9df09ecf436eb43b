// Stand-in for CameraX's SurfaceRequest: the stream spec, and the surface provided for it.
package cameracore;

import android.view.Surface;
import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

public class SurfaceRequest {
    public final Spec spec;
    public Surface surface;
    public Executor resultExecutor;
    public Consumer resultListener;

    public SurfaceRequest(Spec spec) {
        this.spec = spec;
    }

    /**
     * Only stores its arguments; CameraX also reports the surface's result to the listener.
     */
    public void provideSurface(Surface surface, Executor executor, Consumer listener) {
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = listener;
    }

    public static final class Spec {
        private final boolean yuv;

        public Spec(boolean yuv) {
            this.yuv = yuv;
        }

        public boolean supportsYuv() {
            return yuv;
        }
    }
}
