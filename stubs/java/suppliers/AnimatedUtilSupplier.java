// Stand-in for Fresco's supplier of animated image utilities.
package suppliers;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;

public final class AnimatedUtilSupplier {
    public final AnimatedFactoryV2Impl factory;

    public AnimatedUtilSupplier(AnimatedFactoryV2Impl factory) {
        this.factory = factory;
    }
}
