// Stand-in for expo-camera's detected barcode: the barcode and its corner points in the frame.
package barcodes;

import android.graphics.Point;

import barcodedata.BarcodeSource;

public class DetectedBarcode {
  public final BarcodeSource barcode;
  public final Point[] cornerPoints;

  public DetectedBarcode(BarcodeSource barcode, Point[] cornerPoints) {
    this.barcode = barcode;
    this.cornerPoints = cornerPoints;
  }
}
