// Stand-in for BouncyCastle's ASN1ObjectIdentifier under the names the app's files use: fromBytes =
// getInstance of DER bytes, id = getId().
package We;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class GostParamsParser {
  public final String id;

  private GostParamsParser(String id) {
    this.id = id;
  }

  public static GostParamsParser fromBytes(byte[] encoded) {
    return new GostParamsParser(ASN1ObjectIdentifier.getInstance(encoded).getId());
  }
}
