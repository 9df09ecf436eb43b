// Stand-in for Fresco's QualityInfo.
package imaging;

public interface ImageQuality {
}
