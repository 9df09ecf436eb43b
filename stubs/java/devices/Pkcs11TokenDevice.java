// Stand-in for the PKCS#11 token itself (a token plugged in): a slot with a label, a user PIN, a
// certificate and its GOST R 34.10-2012 256-bit key pair, signing hashes with the private key
// (BouncyCastle). The start console plugs tokens in and out; the PKCS#11 wrapper stand-in sees the
// present ones.
package devices;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.rosstandart.RosstandartObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.ECGOST3410_2012Signer;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jcajce.spec.GOST3410ParameterSpec;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.BigIntegers;

public final class Pkcs11TokenDevice {
  private static final BouncyCastleProvider PROVIDER = new BouncyCastleProvider();
  private static final SecureRandom RANDOM = new SecureRandom();
  private static final List<Pkcs11TokenDevice> PRESENT = new ArrayList<>();
  private static long nextSlotId;

  public final long slotId;
  public final String label;
  private final String pin;
  public final byte[] certificate;
  public final byte[] publicKeyValue;
  public final byte[] keyId;
  public final byte[] digestParams;
  private final PrivateKey privateKey;

  private Pkcs11TokenDevice(String label, String pin, String subject) throws Exception {
    slotId = nextSlotId++;
    this.label = label;
    this.pin = pin;
    KeyPairGenerator generator = KeyPairGenerator.getInstance("ECGOST3410-2012", PROVIDER);
    generator.initialize(new GOST3410ParameterSpec("Tc26-Gost-3410-12-256-paramSetA"), RANDOM);
    KeyPair keyPair = generator.generateKeyPair();
    privateKey = keyPair.getPrivate();
    SubjectPublicKeyInfo publicKeyInfo = SubjectPublicKeyInfo.getInstance(keyPair.getPublic().getEncoded());
    publicKeyValue = ASN1OctetString.getInstance(publicKeyInfo.parsePublicKey()).getOctets();
    keyId = new byte[16];
    RANDOM.nextBytes(keyId);
    digestParams = RosstandartObjectIdentifiers.id_tc26_gost_3411_12_256.getEncoded();
    X500Name name = new X500Name(subject);
    long now = System.currentTimeMillis();
    certificate = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 60_000L),
        new Date(now + 365L * 24 * 3600 * 1000), name, keyPair.getPublic())
        .build(new JcaContentSignerBuilder("GOST3411WITHECGOST3410-2012-256").setProvider(PROVIDER).build(privateKey))
        .getEncoded();
  }

  /** Plugs in a token with a fresh key pair and a self-signed certificate for the subject. */
  public static synchronized Pkcs11TokenDevice add(String label, String pin, String subject) throws Exception {
    Pkcs11TokenDevice token = new Pkcs11TokenDevice(label, pin, subject);
    PRESENT.add(token);
    return token;
  }

  /** Unplugs the token with this label; false if none is present. */
  public static synchronized boolean remove(String label) {
    return PRESENT.removeIf(token -> token.label.equals(label));
  }

  public static synchronized List<Pkcs11TokenDevice> present() {
    return new ArrayList<>(PRESENT);
  }

  public boolean isPresent() {
    return present().contains(this);
  }

  public boolean pinMatches(String candidate) {
    return pin.equals(candidate);
  }

  /** GOST R 34.10-2012 signature of the hash, as PKCS#11 gives it: s then r, big-endian. */
  public byte[] sign(byte[] hash) throws Exception {
    ECGOST3410_2012Signer signer = new ECGOST3410_2012Signer();
    signer.init(true, new ParametersWithRandom(ECUtil.generatePrivateKeyParameter(privateKey), RANDOM));
    BigInteger[] rs = signer.generateSignature(hash);
    byte[] signature = new byte[64];
    System.arraycopy(BigIntegers.asUnsignedByteArray(32, rs[1]), 0, signature, 0, 32);
    System.arraycopy(BigIntegers.asUnsignedByteArray(32, rs[0]), 0, signature, 32, 32);
    return signature;
  }
}
