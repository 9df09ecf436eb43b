/*
 * Lists the X.509 certificates stored on the PKCS#11 tokens reached through the helper's module
 * and returns them as a list of string maps, one per certificate. It walks the slots and opens one
 * session per token. For each certificate object it reads the raw value and derives the
 * thumbprint, Base64 text, names, serial, validity and key algorithm. Each session is closed after
 * its certificates are read, and also on failure. Failures come out as TokenException: PKCS#11
 * errors are mapped by the helper, and other errors go through its fail method with fixed codes.
 */
package app.token;

import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;

import android.util.Base64;

import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.util.Strings;
import org.bouncycastle.util.encoders.Hex;

import ru.ralvitor.pkcs11wrapper.main.Pkcs11Exception;
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Session;
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Slot;
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Token;
import ru.ralvitor.pkcs11wrapper.object.certificate.Pkcs11X509PublicKeyCertificateObject;

public final class TokenCertificateLister implements Function1 {

    /**
     * Shared instance; no state is kept between calls, because the list and the date format are
     * created on each call.
     */
    public static final TokenCertificateLister INSTANCE = new TokenCertificateLister();

    @Override
    public final Object invoke(Object obj) {
        TokenHelper tokenHelper = (TokenHelper) obj;
        TokenException tokenException;
        try {
            ArrayList arrayList = new ArrayList<>();
            // ISO-8601 timestamps with milliseconds; the literal Z is only correct because the
            // zone is set to UTC on the next line.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Passing true asks, per PKCS#11, only for slots that have a token present.
            Iterator<Pkcs11Slot> slotIterator = tokenHelper.getModule().getSlotList(true).iterator();
            while (slotIterator.hasNext()) {
                Pkcs11Slot slot = slotIterator.next();
                Pkcs11Token token = slot.getToken();
                String label = token.getTokenInfo().getLabel();
                // Strip characters up to and including the space from both ends of the label
                int start = 0;
                int end = label.length() - 1;
                boolean startFound = false;
                // The loop trims the front until it meets a non-blank character, then trims the
                // back. For "  Key 1 ", start stops at 2 and end at 6, giving "Key 1". An empty or
                // all-blank label leaves start past end and yields an empty label.
                while (start <= end) {
                    boolean isBlank = label.charAt(startFound ? end : start) <= ' ';
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else {
                        if (!isBlank) {
                            break;
                        }
                        end--;
                    }
                }
                String tokenLabel = label.subSequence(start, end + 1).toString();
                Pkcs11Session session = token.openSession(false);
                try {
                    // All certificate objects are fetched at once. A value that fails to parse as
                    // a certificate throws an exception that the generic Exception branch turns
                    // into ERR_TOKEN_SIGNING, ending the whole listing.
                    Iterator objectIterator = session.getObjectManager().findObjectsAtOnce(Pkcs11X509PublicKeyCertificateObject.class).iterator();
                    while (objectIterator.hasNext()) {
                        Pkcs11X509PublicKeyCertificateObject certificateObject = (Pkcs11X509PublicKeyCertificateObject) objectIterator.next();
                        byte[] byteArrayValue = certificateObject.getValueAttributeValue(session).getByteArrayValue();
                        var certificate = new X509CertificateHolder(byteArrayValue).toASN1Structure();
                        // The slot id, not a token serial number, identifies the token in each
                        // map.
                        String tokenId = String.valueOf(slot.getId());
                        // The thumbprint is the SHA-1 of the DER bytes as 40 lowercase hex
                        // characters.
                        byte[] digest = MessageDigest.getInstance("SHA-1").digest(byteArrayValue);
                        String thumbprint = Strings.fromByteArray(Hex.encode(digest, 0, digest.length));
                        // Flag 2 is Base64.NO_WRAP, so the string contains no line breaks.
                        String certificateBase64 = Base64.encodeToString(byteArrayValue, 2);
                        String subject = certificate.getSubject().toString();
                        String issuer = certificate.getIssuer().toString();
                        org.bouncycastle.asn1.ASN1Integer serial = certificate.getSerialNumber();
                        // Hex without leading zeros, so a serial of 255 becomes "ff".
                        String serialNumber = serial.getValue().toString(16);
                        String validFrom = dateFormat.format(certificate.getStartDate().getDate());
                        String validTo = dateFormat.format(certificate.getEndDate().getDate());
                        String publicKeyAlgorithmOid = certificate.getSubjectPublicKeyInfo().getAlgorithm().getAlgorithm().getId();
                        arrayList.add(MapsKt.mapOf(
                                new Pair<>("tokenId", tokenId),
                                new Pair<>("tokenLabel", tokenLabel),
                                new Pair<>("thumbprint", thumbprint),
                                new Pair<>("certificateBase64", certificateBase64),
                                new Pair<>("subject", subject),
                                new Pair<>("issuer", issuer),
                                new Pair<>("serialNumber", serialNumber),
                                new Pair<>("validFrom", validFrom),
                                new Pair<>("validTo", validTo),
                                new Pair<>("publicKeyAlgorithmOid", publicKeyAlgorithmOid)));
                    }
                } catch (Throwable th) {
                    // Close the session before passing the failure on
                    CloseableKt.closeFinally(session, th);
                    // closeFinally attaches any failure from close to th as a suppressed
                    // exception, so a rethrown TokenException may carry suppressed entries.
                    throw th;
                }
                // Closes the session on the normal path, before the next slot is read.
                session.close();
            }
            return arrayList;
        } catch (TokenException e) {
            tokenException = e;
        } catch (Pkcs11Exception e) {
            // PKCS#11 errors are converted by the helper into its own exception type.
            throw TokenHelper.toTokenException(e);
        } catch (LinkageError e) {
            // A failure to load the native library is reported as ERR_TOKEN_UNAVAILABLE.
            TokenHelper.fail("ERR_TOKEN_UNAVAILABLE", "Не удалось загрузить библиотеку Рутокен для устройства.");
            throw null;
        } catch (Exception e) {
            TokenHelper.fail("ERR_TOKEN_SIGNING", "Не удалось выполнить операцию с токеном.");
            throw null;
        }
        // A TokenException with no suppressed exceptions is rethrown unchanged. Otherwise it is
        // replaced by a new one with the same error code and message, using the generic text when
        // the message is null.
        Throwable[] suppressed = tokenException.getSuppressed();
        if (suppressed.length == 0) {
            throw tokenException;
        }
        String message = tokenException.getMessage();
        if (message == null) {
            message = "Не удалось выполнить операцию с токеном.";
        }
        throw new TokenException(tokenException.errorCode, message);
    }
}
