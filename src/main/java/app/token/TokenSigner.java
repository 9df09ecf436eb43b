/*
 * Signs a list of hashes with a private key on a PKCS#11 token and returns one map per parsed
 * hash, holding its id and a Base64 signature, in the order of parsedHashes. The work runs in
 * stages: argument checks, selection of the token's slot, then a session in which the certificate
 * is found by thumbprint and checked, a SignAlgorithm is chosen, the PIN is used to log in, the
 * private key is looked up by the certificate's public key, and each hash is signed. The login
 * guard and the session are closed on both success and failure, the guard first. The outer catch
 * blocks map failures onto TokenException error codes.
 */
package app.token;

import kotlin.io.CloseableKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;

import kotlin.jvm.internal.Intrinsics;

import org.bouncycastle.cert.X509CertificateHolder;

import android.util.Base64;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import ru.ralvitor.pkcs11wrapper.constant.standard.Pkcs11UserType;
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Exception;
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Session;
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Slot;
import ru.ralvitor.pkcs11wrapper.mechanism.Pkcs11Mechanism;
import ru.ralvitor.pkcs11wrapper.object.key.Pkcs11GostPrivateKeyObject;

public final class TokenSigner implements Function1 {
  public final String tokenId;
  public final String thumbprint;
  public final String pin;
  public final List hashes;

  public TokenSigner(String tokenId, String thumbprint, String pin, List hashes) {
    this.tokenId = tokenId;
    this.thumbprint = thumbprint;
    this.pin = pin;
    this.hashes = hashes;
  }

  @Override
  public final Object invoke(Object o) {
    TokenHelper helper = (TokenHelper) o;
    String defaultMessage = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0432\u044b\u043f\u043e\u043b\u043d\u0438\u0442\u044c \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u044e \u0441 \u0442\u043e\u043a\u0435\u043d\u043e\u043c.";
    try {
      // Hashes are parsed before any other check or token access.
      ArrayList<HashEntry> parsedHashes = TokenHelper.parseHashes(hashes);
      // tokenId must parse as a long: "abc" is rejected here, while "007" passes but matches no
      // slot, because slots are compared by their printed id, such as "7".
      if (StringsKt.toLongOrNull(tokenId) == null) {
        TokenHelper.fail("ERR_TOKEN_NOT_FOUND",
            "\u0412\u044b\u0431\u0440\u0430\u043d\u043d\u044b\u0439 \u0442\u043e\u043a\u0435\u043d \u043d\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0451\u043d.");
        throw null;
      }
      if (!TokenHelper.SHA1_HEX_REGEX.matches(thumbprint)) {
        TokenHelper.fail("ERR_CERTIFICATE_NOT_FOUND",
            "\u0421\u0435\u0440\u0442\u0438\u0444\u0438\u043a\u0430\u0442 \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d \u043d\u0430 \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u043e\u043c \u0442\u043e\u043a\u0435\u043d\u0435.");
        throw null;
      }
      if (pin.length() == 0) {
        TokenHelper.fail("ERR_PIN_INVALID",
            "\u041d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d PIN-\u043a\u043e\u0434 \u0442\u043e\u043a\u0435\u043d\u0430.");
        throw null;
      }
      List<Pkcs11Slot> slotList = helper.getModule().getSlotList(true);
      // The token id must match exactly one connected slot.
      Pkcs11Slot slot = null;
      boolean slotFound = false;
      for (Pkcs11Slot candidate : slotList) {
        if (!Intrinsics.areEqual(String.valueOf(candidate.getId()), tokenId)) {
          continue;
        }
        // A second slot with the same id clears the choice, so an ambiguous id is reported as
        // ERR_TOKEN_NOT_FOUND, just as no match is.
        if (slotFound) {
          slot = null;
          break;
        }
        slotFound = true;
        slot = candidate;
      }
      if (slot == null) {
        TokenHelper.fail("ERR_TOKEN_NOT_FOUND",
            "\u0412\u044b\u0431\u0440\u0430\u043d\u043d\u044b\u0439 \u0442\u043e\u043a\u0435\u043d \u043d\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0451\u043d.");
        throw null;
      }
      Pkcs11Session session = slot.getToken().openSession(false);
      ArrayList<Object> results;
      try {
        // Locale.ROOT makes the lowercasing independent of the device locale, so the hex letters A
        // to F map to a to f.
        String lowerThumbprint = thumbprint.toLowerCase(Locale.ROOT);
        X509CertificateHolder certificateInfo = TokenHelper.findCertificate(session, lowerThumbprint);
        Date now = new Date();
        // The validity bounds are inclusive, so a certificate is accepted at exactly its notBefore
        // or notAfter instant.
        if (now.before(certificateInfo.getNotBefore())
            || now.after(certificateInfo.getNotAfter())) {
          TokenHelper.fail("ERR_CERTIFICATE_EXPIRED",
              "\u0421\u0435\u0440\u0442\u0438\u0444\u0438\u043a\u0430\u0442 \u0435\u0449\u0451 \u043d\u0435 \u0434\u0435\u0439\u0441\u0442\u0432\u0443\u0435\u0442 \u0438\u043b\u0438 \u0441\u0440\u043e\u043a \u0435\u0433\u043e \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u044f \u0438\u0441\u0442\u0451\u043a.");
          throw null;
        }
        // The certificate's key algorithm must match exactly one supported algorithm.
        Iterator iterator = SignAlgorithm.ENTRIES.iterator();
        SignAlgorithm algorithm = null;
        boolean algorithmFound = false;
        while (iterator.hasNext()) {
          SignAlgorithm candidate = (SignAlgorithm) iterator.next();
          if (!candidate.publicKeyOid.equals(
              certificateInfo.getSubjectPublicKeyInfo().getAlgorithm().getAlgorithm().getId())) {
            continue;
          }
          // As with slots, an OID shared by two SignAlgorithm entries leaves algorithm null and is
          // reported as unsupported.
          if (algorithmFound) {
            algorithm = null;
            break;
          }
          algorithmFound = true;
          algorithm = candidate;
        }
        if (algorithm == null) {
          TokenHelper.fail("ERR_UNSUPPORTED_ALGORITHM",
              "\u0410\u043b\u0433\u043e\u0440\u0438\u0442\u043c \u0441\u0435\u0440\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u0430 \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f.");
          throw null;
        }
        // Every hash must have exactly the algorithm's length, e.g. a 32-byte hash fails when
        // hashLength is 64; this check runs before login, so a length error never presents the PIN
        // to the token.
        for (HashEntry entry : parsedHashes) {
          if (entry.hash.length != algorithm.hashLength) {
            TokenHelper.fail("ERR_INVALID_HASH",
                "\u0414\u043b\u0438\u043d\u0430 \u0445\u0435\u0448\u0430 \u043d\u0435 \u0441\u043e\u043e\u0442\u0432\u0435\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u0430\u043b\u0433\u043e\u0440\u0438\u0442\u043c\u0443 \u0441\u0435\u0440\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u0430.");
            throw null;
          }
        }
        // The certificate's public key, parsed as an ASN.1 OCTET STRING, supplies the raw key
        // bytes used to locate the matching private key.
        byte[] publicKey = ASN1OctetString.getInstance(
            certificateInfo.getSubjectPublicKeyInfo().parsePublicKey()).getOctets();
        Pkcs11Session.LoginGuard guard = session.login(Pkcs11UserType.CKU_USER, pin);
        try {
          Pkcs11GostPrivateKeyObject privateKey = TokenHelper.findPrivateKey(session, publicKey);
          // The private key's parameter attribute is decoded as an object identifier and must
          // equal the chosen algorithm's digestParamsOid, so a key whose parameters differ from
          // the certificate's algorithm does not sign.
          if (!Intrinsics.areEqual(ASN1ObjectIdentifier.getInstance(
              privateKey.getGostR3411ParamsAttributeValue(session).getByteArrayValue()).getId(),
              algorithm.digestParamsOid)) {
            TokenHelper.fail("ERR_UNSUPPORTED_ALGORITHM",
                "\u041f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b \u043a\u043b\u044e\u0447\u0430 \u043d\u0435 \u0441\u043e\u043e\u0442\u0432\u0435\u0442\u0441\u0442\u0432\u0443\u044e\u0442 \u0430\u043b\u0433\u043e\u0440\u0438\u0442\u043c\u0443 \u0441\u0435\u0440\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u0430.");
            throw null;
          }
          Pkcs11Mechanism mechanism = Pkcs11Mechanism.make(algorithm.mechanismType);
          // The capacity equals the number of parsed hashes; with an empty list nothing is signed
          // and an empty list is returned after a successful login.
          results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parsedHashes, 10));
          for (HashEntry entry : parsedHashes) {
            byte[] signature = session.getSignManager().signAtOnce(entry.hash, mechanism, privateKey);
            // Reverse the signature bytes in place.
            int lastIndex = signature.length / 2 - 1;
            int mirror = signature.length - 1;
            for (int index = 0; index <= lastIndex; index++) {
              byte swap = signature[index];
              signature[index] = signature[mirror];
              signature[mirror] = swap;
              mirror--;
            }
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("id", entry.id);
            pairs[1] = new Pair<>("signature", Base64.encodeToString(signature, Base64.NO_WRAP));
            results.add(MapsKt.mapOf(pairs));
          }
        } catch (Throwable t) {
          // closeFinally closes the guard and, if closing also throws, records that failure as
          // suppressed on t; t itself is then rethrown unchanged.
          CloseableKt.closeFinally(guard, t);
          throw sneakyThrow(t);
        }
        CloseableKt.closeFinally(guard, null);
      } catch (Throwable t) {
        // This also catches failures rethrown from the login block, so the session is closed once,
        // after the guard.
        CloseableKt.closeFinally(session, t);
        throw sneakyThrow(t);
      }
      session.close();
      return results;
    } catch (TokenException e) {
      // Rethrow without the exceptions suppressed while closing resources.
      Throwable[] suppressed = e.getSuppressed();
      // Example: if closing the session fails after ERR_CERTIFICATE_EXPIRED, a new TokenException
      // with the same code and message is thrown, and a null message becomes defaultMessage.
      if (suppressed.length != 0) {
        String message = e.getMessage();
        throw new TokenException(e.errorCode, message != null ? message : defaultMessage);
      }
      throw e;
    } catch (Pkcs11Exception e) {
      // PKCS#11 errors from any step, from slot listing to signing, are translated by
      // TokenHelper.toTokenException.
      throw TokenHelper.toTokenException(e);
    } catch (LinkageError e) {
      // A LinkageError, such as a native library that cannot be loaded, maps to
      // ERR_TOKEN_UNAVAILABLE; other Error types are not caught here.
      TokenHelper.fail("ERR_TOKEN_UNAVAILABLE",
          "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0431\u0438\u0431\u043b\u0438\u043e\u0442\u0435\u043a\u0443 \u0420\u0443\u0442\u043e\u043a\u0435\u043d \u0434\u043b\u044f \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430.");
      throw null;
    } catch (Exception e) {
      // Any remaining Exception maps to the generic ERR_TOKEN_SIGNING code.
      TokenHelper.fail("ERR_TOKEN_SIGNING",
          "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0432\u044b\u043f\u043e\u043b\u043d\u0438\u0442\u044c \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u044e \u0441 \u0442\u043e\u043a\u0435\u043d\u043e\u043c.");
      throw null;
    }
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown as is, checked or
    // not; the RuntimeException return type only lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
