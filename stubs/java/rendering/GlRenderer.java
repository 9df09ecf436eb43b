// Stand-in for CameraX's OpenGlRenderer: the GL side is absent, so applying a config only records it.
package rendering;

import java.util.concurrent.atomic.AtomicBoolean;

public class GlRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Object glThread;
    public Object inputFormat = processing.InputFormat.DEFAULT;
    public Object outputConfig;
    public Object appliedConfig;

    public void applyConfig(Object config) {
        appliedConfig = config;
    }
}
