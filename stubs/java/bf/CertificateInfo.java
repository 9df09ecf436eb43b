// Stand-in for BouncyCastle's X509CertificateHolder under the names the app's files use: the parsed
// certificate with its to-be-signed part, its public key info and algorithm as fields.
package bf;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;

public final class CertificateInfo {
  public final Parsed certificate;

  public CertificateInfo(byte[] encoded) {
    certificate = new Parsed(Certificate.getInstance(encoded).getTBSCertificate());
  }

  public static final class Parsed {
    public final Tbs tbsCertificate;

    Parsed(TBSCertificate tbs) {
      tbsCertificate = new Tbs(tbs);
    }
  }

  public static final class Tbs {
    public final X500Name subject;
    public final X500Name issuer;
    public final ASN1Integer serialNumber;
    public final Time startDate;
    public final Time endDate;
    public final PublicKeyInfo subjectPublicKeyInfo;

    Tbs(TBSCertificate tbs) {
      subject = tbs.getSubject();
      issuer = tbs.getIssuer();
      serialNumber = tbs.getSerialNumber();
      startDate = tbs.getStartDate();
      endDate = tbs.getEndDate();
      subjectPublicKeyInfo = new PublicKeyInfo(tbs.getSubjectPublicKeyInfo());
    }
  }

  public static final class PublicKeyInfo {
    public final Algorithm algorithm;
    private final org.bouncycastle.asn1.x509.SubjectPublicKeyInfo info;

    PublicKeyInfo(org.bouncycastle.asn1.x509.SubjectPublicKeyInfo info) {
      this.info = info;
      algorithm = new Algorithm(new Oid(info.getAlgorithm().getAlgorithm().getId()));
    }

    public ASN1Primitive parsePublicKey() throws IOException {
      return info.parsePublicKey();
    }
  }

  public static final class Algorithm {
    public final Oid algorithm;

    Algorithm(Oid algorithm) {
      this.algorithm = algorithm;
    }
  }

  public static final class Oid {
    public final String id;

    Oid(String id) {
      this.id = id;
    }
  }
}
