// Stand-in for BouncyCastle's ASN1OctetString under the names the app's files use: fromObject =
// getInstance, octets = getOctets().
package We;

import org.bouncycastle.asn1.ASN1OctetString;

public final class KeyBytesExtractor {
  public final byte[] octets;

  private KeyBytesExtractor(byte[] octets) {
    this.octets = octets;
  }

  public static KeyBytesExtractor fromObject(Object object) {
    return new KeyBytesExtractor(ASN1OctetString.getInstance(object).getOctets());
  }
}
