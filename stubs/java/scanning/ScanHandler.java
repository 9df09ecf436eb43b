// Stand-in for expo-camera's barcode analyzer: the callback it reports to.
package scanning;

public class ScanHandler {
  public final Object callback;

  public ScanHandler(Object callback) {
    this.callback = callback;
  }
}
