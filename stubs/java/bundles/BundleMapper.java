// Stand-in for expo-camera's barcode extras mapper: the barcode's raw data as a Bundle.
package bundles;

import android.os.Bundle;

import barcodes.DetectedBarcode;

public final class BundleMapper {
  public static Bundle toBundle(DetectedBarcode barcode) {
    Bundle bundle = new Bundle();
    bundle.putString("data", barcode.barcode.getRawValue());
    bundle.putInt("type", barcode.barcode.getType());
    return bundle;
  }
}
