// Stand-in for CameraX's TextureViewImplementation: the completer of the next frame.
package texture;

import java.util.concurrent.atomic.AtomicReference;

public class TextureRenderer {
    public final AtomicReference nextFrameCompleter = new AtomicReference();
}
