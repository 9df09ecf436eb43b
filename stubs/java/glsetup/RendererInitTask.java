// Stand-in for CameraX's GL renderer init, run on the GL thread.
package glsetup;

import cameracore.RenderConfig;
import futures.Completer;
import rendering.GlRenderer;
import rendering.SurfaceProcessor;

public final class RendererInitTask implements Runnable {
    private final SurfaceProcessor processor;
    private final RenderConfig config;
    private final Completer completer;

    public RendererInitTask(SurfaceProcessor processor, RenderConfig config, Completer completer) {
        this.processor = processor;
        this.config = config;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Unlike CameraX's OpenGlRenderer.init, sets up no EGL or GL state.
        GlRenderer renderer = processor.renderer;
        renderer.glThread = Thread.currentThread();
        renderer.outputConfig = config;
        renderer.initialized.set(true);
        completer.set(null);
    }
}
