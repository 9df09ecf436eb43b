// Stand-in for Fresco's GifImage: a decoded GIF.
package com.facebook.animated.gif;

public class GifImage {
}
