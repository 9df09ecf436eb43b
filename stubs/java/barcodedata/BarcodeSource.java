// Stand-in for ML Kit's Barcode: the decoded value, raw bytes, format and value type.
package barcodedata;

public class BarcodeSource {
  private final String rawValue;
  private final byte[] rawBytes;
  private final int format;
  private final int type;

  public BarcodeSource(String rawValue, byte[] rawBytes, int format, int type) {
    this.rawValue = rawValue;
    this.rawBytes = rawBytes;
    this.format = format;
    this.type = type;
  }

  public String getRawValue() {
    return rawValue;
  }

  public byte[] getRawBytes() {
    return rawBytes;
  }

  public int getFormat() {
    return format;
  }

  public int getType() {
    return type;
  }
}
