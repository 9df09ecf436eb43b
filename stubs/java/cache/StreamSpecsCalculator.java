// Stand-in for CameraX's StreamSpecsCalculator.
package cache;

public class StreamSpecsCalculator {
}
