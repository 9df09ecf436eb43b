// Stand-in for expo-camera's barcode scanned callback.
package callbacks;

import scanresult.ScanResult;

public interface ResultCallback {
  void invoke(ScanResult result);
}
