// Stand-in for BouncyCastle's Strings under the names the app's files use: a = fromByteArray.
package cf;

import org.bouncycastle.util.Strings;

public final class e_2 {
  public static String a(byte[] bytes) {
    return Strings.fromByteArray(bytes);
  }
}
