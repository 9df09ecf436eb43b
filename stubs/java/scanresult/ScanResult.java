// Stand-in for expo-camera's BarCodeScannerResult.
package scanresult;

import android.os.Bundle;

import java.util.List;

public class ScanResult {
  public final int type;
  public final int valueType;
  public final String value;
  public final Bundle extra;
  public final List cornerPoints;
  public final int width;
  public final int height;

  public ScanResult(int type, int valueType, String value, Bundle extra, List cornerPoints, int width, int height) {
    this.type = type;
    this.valueType = valueType;
    this.value = value;
    this.extra = extra;
    this.cornerPoints = cornerPoints;
    this.width = width;
    this.height = height;
  }
}
