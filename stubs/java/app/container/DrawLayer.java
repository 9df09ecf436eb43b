// Stand-in for the layer the draw code reaches through a Compose UI node: the transforms applied to it.
package app.container;

import java.util.ArrayList;
import java.util.List;

public class DrawLayer {
    public final List<Object> transforms = new ArrayList<>();

    public DrawLayer layer() {
        return this;
    }

    public void transform(Object matrix) {
        transforms.add(matrix);
    }
}
