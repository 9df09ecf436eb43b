/*
 * Runs the TokenSigning native module against an emulated PKCS#11 token, added before each test
 * with label test and PIN 1234 and removed after. Tests list the token's certificate first and
 * pass its tokenId and thumbprint back to signHashes, so signing tests rely on listing. Signatures
 * are checked independently with the Bouncy Castle GOST 2012 verifier and the public key of the
 * listed certificate.
 */
package app.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;

import com.facebook.react.bridge.NativeModule;
import com.ntssoft.MIG24Driver.MainActivity;
import com.ntssoft.MIG24Driver.MainApplication;

import devices.Pkcs11TokenDevice;

import expo.modules.kotlin.Promise;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.crypto.signers.ECGOST3410_2012Signer;
import org.bouncycastle.crypto.util.PublicKeyFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenSigningModuleTest {
  private static final String HASH = "AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8=";
  private NativeModule module;

  @Before
  public void startAppWithToken() throws Exception {
    MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
    // USB host support is declared before the activity and its modules start, so getCapabilities
    // can report it.
    shadowOf(application.getPackageManager()).setSystemFeature("android.hardware.usb.host", true);
    Robolectric.buildActivity(MainActivity.class).setup();
    module = application.getReactNativeHost().getNativeModule("TokenSigning");
    // Arguments are label, PIN and subject; certificate() finds this token by its label among any
    // others listed.
    Pkcs11TokenDevice.add("test", "1234", "CN=Ivan Petrov,O=Test");
  }

  @After
  public void removeToken() {
    // Removing the token keeps it out of the listings of later tests.
    Pkcs11TokenDevice.remove("test");
  }

  @Test
  public void getCapabilitiesReportsUsbHostAndNfc() throws Exception {
    assertEquals(Map.of("nfcSupported", false, "nfcEnabled", false, "usbHostSupported", true), call("getCapabilities"));
  }

  @Test
  public void listCertificatesGivesTheTokensCertificate() throws Exception {
    Map<?, ?> certificate = certificate();
    byte[] der = Base64.decode((String) certificate.get("certificateBase64"), Base64.NO_WRAP);
    assertEquals("test", certificate.get("tokenLabel"));
    assertEquals("CN=Ivan Petrov,O=Test", certificate.get("subject"));
    assertEquals("1.2.643.7.1.1.1.1", certificate.get("publicKeyAlgorithmOid"));
    // The thumbprint is the SHA-1 of the DER bytes as lowercase hex padded to 40 digits; the
    // padding keeps leading zero bytes that BigInteger drops.
    assertEquals(String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(der))),
        certificate.get("thumbprint"));
  }

  @Test
  public void signHashesGivesSignaturesThatVerifyAgainstTheCertificate() throws Exception {
    Map<?, ?> certificate = certificate();
    // Arguments are tokenId, thumbprint, PIN and a batch of id/hash entries; the result has one
    // signature per entry, carrying its id.
    List<?> signatures = (List<?>) call("signHashes", certificate.get("tokenId"), certificate.get("thumbprint"), "1234",
        List.of(Map.of("id", "a", "hash", HASH)));
    Map<?, ?> signature = (Map<?, ?>) signatures.get(0);
    assertEquals("a", signature.get("id"));
    // The module gives the token's s || r big-endian reversed: r then s, little-endian.
    byte[] rs = Base64.decode((String) signature.get("signature"), Base64.NO_WRAP);
    // Reverses the bytes in place by swapping from both ends toward the middle: for 64 bytes, 32
    // swaps, index 0 with 63, 1 with 62 and so on.
    for (int i = 0; i < rs.length / 2; i++) {
      byte swap = rs[i];
      rs[i] = rs[rs.length - 1 - i];
      rs[rs.length - 1 - i] = swap;
    }
    ECGOST3410_2012Signer verifier = new ECGOST3410_2012Signer();
    verifier.init(false, PublicKeyFactory.createKey(Certificate.getInstance(
        Base64.decode((String) certificate.get("certificateBase64"), Base64.NO_WRAP)).getSubjectPublicKeyInfo()));
    // After the reversal bytes 32 to 63 hold r and bytes 0 to 31 hold s, fitting the verifier's
    // message, r, s order; the hash is passed as the message, so it is verified as given.
    assertTrue(verifier.verifySignature(Base64.decode(HASH, Base64.NO_WRAP),
        new BigInteger(1, Arrays.copyOfRange(rs, 32, 64)), new BigInteger(1, Arrays.copyOfRange(rs, 0, 32))));
  }

  @Test
  public void wrongPinIsRejectedByTheToken() throws Exception {
    Map<?, ?> certificate = certificate();
    // A wrong PIN settles the promise as a rejection carrying the token's error code.
    assertEquals("reject ERR_PIN_INCORRECT", call("signHashes", certificate.get("tokenId"), certificate.get("thumbprint"),
        "0000", List.of(Map.of("id", "a", "hash", HASH))));
  }

  @Test
  public void malformedHashBatchIsRejected() throws Exception {
    Map<?, ?> certificate = certificate();
    // A batch that repeats an id is rejected as a whole.
    assertEquals("reject ERR_INVALID_HASH", call("signHashes", certificate.get("tokenId"), certificate.get("thumbprint"),
        "1234", List.of(Map.of("id", "a", "hash", HASH), Map.of("id", "a", "hash", HASH))));
    // So is a batch whose hash text is far shorter than HASH.
    assertEquals("reject ERR_INVALID_HASH", call("signHashes", certificate.get("tokenId"), certificate.get("thumbprint"),
        "1234", List.of(Map.of("id", "a", "hash", "AAEC"))));
  }

  /**
   * Finds this test's certificate by token label; if none matches, the test fails with an
   * AssertionError instead of a null.
   */
  private Map<?, ?> certificate() throws Exception {
    for (Object certificate : (List<?>) call("listCertificates")) {
      if (((Map<?, ?>) certificate).get("tokenLabel").equals("test")) {
        return (Map<?, ?>) certificate;
      }
    }
    throw new AssertionError("no certificate of the test token");
  }

  /** The resolved value, or "reject CODE". */
  private Object call(String function, Object... args) throws Exception {
    // The future accepts a settlement from any thread and waits up to 30 seconds; a promise never
    // settled ends in a TimeoutException.
    CompletableFuture<Object> result = new CompletableFuture<>();
    module.invoke(function, Arrays.asList(args), new Promise() {
      @Override
      public void resolve(Object value) {
        result.complete(value);
      }

      @Override
      public void reject(String code, String message, Throwable cause) {
        result.complete("reject " + code);
      }
    });
    return result.get(30, TimeUnit.SECONDS);
  }
}
