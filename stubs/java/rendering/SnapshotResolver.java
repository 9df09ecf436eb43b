// Stand-in for DefaultSurfaceProcessor.snapshot's resolver: taken on the GL thread.
package rendering;

import futures.Completer;
import futures.Resolver;

public final class SnapshotResolver implements Resolver {
    private final SurfaceProcessor processor;

    /**
     * CameraX encodes its snapshot with these; here both numbers are dropped.
     */
    public SnapshotResolver(int jpegQuality, int rotationDegrees, SurfaceProcessor processor) {
        this.processor = processor;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        processor.executeSafely(() -> completer.set(null),
                () -> completer.setException(new Exception("Failed to snapshot: OpenGLRenderer not ready.")));
        return "DefaultSurfaceProcessor#snapshot";
    }
}
