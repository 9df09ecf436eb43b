// Stand-in for Fresco's AnimatedFrameCache owner: the animated image whose frames are cached.
package owners;

public class CacheOwner {
}
