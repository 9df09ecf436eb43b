// Stand-in for BouncyCastle's Hex under the names the app's files use: a = encode (from the start).
package df;

import org.bouncycastle.util.encoders.Hex;

public final class a_2 {
  public static byte[] a(byte[] data, int length) {
    return Hex.encode(data, 0, length);
  }
}
