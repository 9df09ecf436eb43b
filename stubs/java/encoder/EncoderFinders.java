// Stand-in for CameraX's default encoder info finder.
package encoder;

import java.util.function.Function;

public final class EncoderFinders {
  public static final Function<String, EncoderInfo> DEFAULT = EncoderInfoFinder::find;

  private EncoderFinders() {
  }
}
