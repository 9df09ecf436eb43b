// Stand-in for Fresco's AnimatedFactoryV2Impl: its lazily made animated image support and what that is made from.
package com.facebook.fresco.animation.factory;

import animated.AnimatedImageSupport;

public class AnimatedFactoryV2Impl {
    public AnimatedImageSupport e;
    public Object a;
    public Object k;
}
