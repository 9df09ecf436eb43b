// Stand-in for CameraX's effects surface processor.
package effects;

import java.util.concurrent.Executor;
import rendering.SurfaceProcessor;

public class EffectRenderer extends SurfaceProcessor {
    public EffectRenderer(Executor glExecutor) {
        super(glExecutor);
    }
}
