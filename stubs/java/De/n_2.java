// Stand-in for OkHttp's RealConnection: e is its TLS handshake, whose a() gives the peer certificates.
package De;

import java.security.cert.Certificate;
import java.util.List;

public class n_2 {
  public Handshake e;

  /** Stand-in for OkHttp's Handshake. */
  public static class Handshake {
    private final List<Certificate> peerCertificates;

    public Handshake(List<Certificate> peerCertificates) {
      this.peerCertificates = peerCertificates;
    }

    public List<Certificate> a() {
      return peerCertificates;
    }
  }
}
