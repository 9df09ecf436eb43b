/*
 * Wraps a lazily loaded PKCS#11 module for GOST tokens and adds static helpers that check input
 * digests, turn PKCS#11 failures into TokenException codes, and find a certificate and its private
 * key in an open session. getModule loads the native library through JNA on first use and caches
 * the module until close finalizes it. After close, the instance will not hand out a module again.
 * Every failure path goes through fail, so callers see only TokenException with a string code and
 * message.
 */
package app.token;

import kotlin.collections.CollectionsKt;

import org.bouncycastle.cert.X509CertificateHolder;

import org.bouncycastle.util.Strings;

import org.bouncycastle.util.encoders.Hex;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import android.util.Base64;

import com.sun.jna.Native;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.SneakyThrows;

import ru.ralvitor.pkcs11jna.RtPkcs11;
import ru.ralvitor.pkcs11wrapper.attribute.Pkcs11ByteArrayAttribute;
import ru.ralvitor.pkcs11wrapper.constant.standard.Pkcs11AttributeType;
import ru.ralvitor.pkcs11wrapper.constant.standard.Pkcs11ReturnValue;
import ru.ralvitor.pkcs11wrapper.datatype.Pkcs11InitializeArgs;
import ru.ralvitor.pkcs11wrapper.main.Pkcs11BaseModule;
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Exception;
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Session;
import ru.ralvitor.pkcs11wrapper.object.certificate.Pkcs11X509PublicKeyCertificateObject;
import ru.ralvitor.pkcs11wrapper.object.key.Pkcs11Gost256PrivateKeyObject;
import ru.ralvitor.pkcs11wrapper.object.key.Pkcs11Gost256PublicKeyObject;
import ru.ralvitor.pkcs11wrapper.object.key.Pkcs11Gost512PrivateKeyObject;
import ru.ralvitor.pkcs11wrapper.object.key.Pkcs11Gost512PublicKeyObject;
import ru.ralvitor.pkcs11wrapper.object.key.Pkcs11GostPrivateKeyObject;
import ru.ralvitor.pkcs11wrapper.object.key.Pkcs11GostPublicKeyObject;
import ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna.RtPkcs11JnaLowLevelApi;
import ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna.RtPkcs11JnaLowLevelFactory;
import ru.ralvitor.pkcs11wrapper.ralvitor.main.RtPkcs11Api;
import ru.ralvitor.pkcs11wrapper.ralvitor.main.RtPkcs11HighLevelFactory;

public final class TokenHelper {
    /**
     * Forty hex digits of either case, the length of a SHA-1 digest written in hex.
     */
    public static final Regex SHA1_HEX_REGEX = new Regex("[0-9a-fA-F]{40}");
    /**
     * Base64 alphabet with at most two trailing '=' characters. parseHashes applies it with
     * matches, so the whole string must fit, not just a part of it.
     */
    public static final Regex BASE64_REGEX = new Regex("[A-Za-z0-9+/]+={0,2}");

    /**
     * Set once by close and never cleared, so a closed helper cannot reload the module. getModule
     * checks it before anything else.
     */
    public boolean closed;
    /**
     * Cached module. It is null until the first getModule call and null again after close, and
     * getModule stores it only after initializeModule returns.
     */
    public Pkcs11BaseModule module;

    // Всегда выбрасывает TokenException.
    public static void fail(String errorCode, String message) {
        throw new TokenException(errorCode, message);
    }

    /**
     * Repeat calls do nothing. The flag is set and the field cleared before finalization, so a
     * second call returns at once even if the first finalizeModule threw, and the module is never
     * finalized twice.
     */
    public final void close() {
        if (closed) {
            return;
        }
        closed = true;

        Pkcs11BaseModule currentModule = module;
        module = null;
        if (currentModule == null) {
            return;
        }

        // Finalization failures always leave as TokenException. One with suppressed exceptions is
        // rebuilt with the same code and message (or a default text if the message is null), which
        // drops those suppressed entries. One without is rethrown as is. PKCS#11 errors go through
        // toTokenException, a LinkageError from the native layer becomes ERR_TOKEN_UNAVAILABLE,
        // and anything else becomes ERR_TOKEN_SIGNING.
        try {
            currentModule.finalizeModule();
        } catch (TokenException exception) {
            if (exception.getSuppressed().length != 0) {
                String rawMessage = exception.getMessage();
                String message = rawMessage != null ? rawMessage : "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0432\u044b\u043f\u043e\u043b\u043d\u0438\u0442\u044c \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u044e \u0441 \u0442\u043e\u043a\u0435\u043d\u043e\u043c.";
                throw new TokenException(exception.errorCode, message);
            }
            throw exception;
        } catch (Pkcs11Exception exception) {
            throw toTokenException(exception);
        } catch (LinkageError exception) {
            fail("ERR_TOKEN_UNAVAILABLE", "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0431\u0438\u0431\u043b\u0438\u043e\u0442\u0435\u043a\u0443 \u0420\u0443\u0442\u043e\u043a\u0435\u043d \u0434\u043b\u044f \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430.");
        } catch (Exception exception) {
            fail("ERR_TOKEN_SIGNING", "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0432\u044b\u043f\u043e\u043b\u043d\u0438\u0442\u044c \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u044e \u0441 \u0442\u043e\u043a\u0435\u043d\u043e\u043c.");
        }
    }

    public final Pkcs11BaseModule getModule() {
        // Checked first so that a closed helper fails with ERR_TOKEN_UNAVAILABLE instead of
        // loading the native library again.
        if (closed) {
            fail("ERR_TOKEN_UNAVAILABLE", "\u041c\u043e\u0434\u0443\u043b\u044c \u043f\u043e\u0434\u043f\u0438\u0441\u0438 \u0437\u0430\u043a\u0440\u044b\u0442.");
            // fail always throws, so this line is never reached. It only ends the branch for the
            // compiler.
            throw null;
        }
        Pkcs11BaseModule currentModule = module;
        if (currentModule != null) {
            return currentModule;
        }

        // Loads the native PKCS#11 library through JNA on first use. Any load failure reaches the
        // caller unwrapped, because this method catches nothing.
        RtPkcs11 api = Native.load("rtpkcs11ecp", RtPkcs11.class);
        currentModule = new Pkcs11BaseModule(
                new RtPkcs11Api(new RtPkcs11JnaLowLevelApi(api, new RtPkcs11JnaLowLevelFactory())),
                new RtPkcs11HighLevelFactory()
        );
        // Initialized with OS locking allowed, so the library may use native locks across threads.
        // The module is cached only after this succeeds, so a failed initialization leaves the
        // field null and the next call tries again.
        currentModule.initializeModule(new Pkcs11InitializeArgs.Builder().setOsLockingOk(true).build());
        module = currentModule;
        return currentModule;
    }

    /**
     * Turns a request's hash list into HashEntry records in input order. The first bad entry
     * aborts the whole batch with ERR_INVALID_HASH.
     */
    public static ArrayList<HashEntry> parseHashes(List<Map<String, String>> rawHashes) {
        // An empty list is rejected instead of yielding an empty result.
        if (rawHashes.isEmpty()) {
            fail("ERR_INVALID_HASH", "\u041d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d \u043f\u0430\u043a\u0435\u0442 \u0445\u0435\u0448\u0435\u0439 \u0434\u043b\u044f \u043f\u043e\u0434\u043f\u0438\u0441\u0438.");
        }

        // Holds the ids seen so far. add returns false on a repeat, so a duplicate id fails the
        // same way as a missing or blank one.
        HashSet<String> ids = new HashSet<>(rawHashes.size());
        // The input is a List and therefore a Collection, so this presizes the result to the
        // input's size.
        ArrayList<HashEntry> hashes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawHashes, 10));
        for (var raw : rawHashes) {
            String id = raw.get("id");
            String hash = raw.get("hash");

            if (id == null || StringsKt.isBlank(id) || !ids.add(id)) {
                fail("ERR_INVALID_HASH", "\u0418\u0434\u0435\u043d\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u043e\u0440\u044b \u0445\u0435\u0448\u0435\u0439 \u0434\u043e\u043b\u0436\u043d\u044b \u0431\u044b\u0442\u044c \u043d\u0435\u043f\u0443\u0441\u0442\u044b\u043c\u0438 \u0438 \u0443\u043d\u0438\u043a\u0430\u043b\u044c\u043d\u044b\u043c\u0438.");
            }

            // The bounds fit the two accepted digest sizes. 32 bytes encode to 44 characters with
            // padding (43 without), and 64 bytes encode to 88 with padding (86 without). So any
            // string under 43 characters, or of 89 and more, cannot decode to either size.
            if (hash == null
                    || hash.length() < 43
                    || hash.length() >= 89
                    || !BASE64_REGEX.matches(hash)) {
                fail("ERR_INVALID_HASH", "\u0425\u0435\u0448 \u0434\u043e\u043b\u0436\u0435\u043d \u0431\u044b\u0442\u044c \u0441\u0442\u0440\u043e\u043a\u043e\u0439 Base64 \u0441 \u0434\u0430\u0439\u0434\u0436\u0435\u0441\u0442\u043e\u043c \u0413\u041e\u0421\u0422.");
            }

            byte[] hashBytes;
            try {
                // Android's decoder reports malformed input with IllegalArgumentException, which
                // gets its own message here.
                hashBytes = Base64.decode(hash, Base64.NO_WRAP);
            } catch (IllegalArgumentException exception) {
                fail("ERR_INVALID_HASH", "\u041d\u0435\u043a\u043e\u0440\u0440\u0435\u043a\u0442\u043d\u044b\u0439 Base64 \u0445\u0435\u0448\u0430.");
                // Never reached, because fail throws. It keeps hashBytes definitely assigned on
                // the path that continues.
                return null;
            }

            // Повторное кодирование отсекает неканоничный Base64 (без учёта дополнения '=').
            if ((hashBytes.length != 32 && hashBytes.length != 64)
                    || !StringsKt.trimEnd(Base64.encodeToString(hashBytes, Base64.NO_WRAP), '=').equals(
                    StringsKt.trimEnd(hash, '=')
            )) {
                fail("ERR_INVALID_HASH", "\u0425\u0435\u0448 \u0434\u043e\u043b\u0436\u0435\u043d \u0441\u043e\u0434\u0435\u0440\u0436\u0430\u0442\u044c 32 \u0438\u043b\u0438 64 \u0431\u0430\u0439\u0442\u0430 \u0432 \u0444\u043e\u0440\u043c\u0430\u0442\u0435 Base64.");
            }

            // The stored bytes are the decoded digest, so later steps never see the Base64 text.
            hashes.add(new HashEntry(id, hashBytes));
        }
        return hashes;
    }

    /**
     * Maps a PKCS#11 return value to an app error code with a fixed message. Known codes not
     * listed below, and values the enum yields null for, both fall back to ERR_TOKEN_SIGNING. It
     * returns the exception rather than throwing it, so callers write throw toTokenException(e),
     * as close does.
     */
    public static TokenException toTokenException(Pkcs11Exception exception) {
        var rawCode = Pkcs11ReturnValue.nullableFromValue(exception.getCode().getAsLong());

        String errorCode, message;
        if (rawCode != null)
            switch (rawCode) {
                case CKR_PIN_INCORRECT:
                    errorCode = "ERR_PIN_INCORRECT";
                    message = "\u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 PIN-\u043a\u043e\u0434 \u0442\u043e\u043a\u0435\u043d\u0430.";
                    break;
                case CKR_PIN_LOCKED:
                    errorCode = "ERR_PIN_LOCKED";
                    message = "PIN-\u043a\u043e\u0434 \u0442\u043e\u043a\u0435\u043d\u0430 \u0437\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d.";
                    break;
                case CKR_PIN_EXPIRED:
                    errorCode = "ERR_PIN_EXPIRED";
                    message = "\u0421\u0440\u043e\u043a \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u044f PIN-\u043a\u043e\u0434\u0430 \u0438\u0441\u0442\u0451\u043a.";
                    break;
                // Format, length, uninitialized-PIN and not-logged-in states all share
                // ERR_PIN_INVALID, so callers cannot tell them apart by code.
                case CKR_PIN_INVALID:
                case CKR_PIN_LEN_RANGE:
                case CKR_USER_PIN_NOT_INITIALIZED:
                case CKR_USER_NOT_LOGGED_IN:
                    errorCode = "ERR_PIN_INVALID";
                    message = "PIN-\u043a\u043e\u0434 \u0442\u043e\u043a\u0435\u043d\u0430 \u043d\u0435\u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c \u0438\u043b\u0438 \u043d\u0435 \u0437\u0430\u0434\u0430\u043d.";
                    break;
                case CKR_DEVICE_REMOVED:
                case CKR_TOKEN_NOT_PRESENT:
                // An invalid session handle is reported as a removed token, together with
                // device-removed and token-not-present.
                case CKR_SESSION_HANDLE_INVALID:
                    errorCode = "ERR_TOKEN_NOT_FOUND";
                    message = "\u0422\u043e\u043a\u0435\u043d \u043e\u0442\u043a\u043b\u044e\u0447\u0451\u043d \u0438\u043b\u0438 \u0443\u0434\u0430\u043b\u0451\u043d.";
                    break;
                // Contention over sessions, logins or an operation already in progress all map to
                // ERR_TOKEN_BUSY.
                case CKR_SESSION_COUNT:
                case CKR_SESSION_EXISTS:
                case CKR_SESSION_READ_ONLY_EXISTS:
                case CKR_OPERATION_ACTIVE:
                case CKR_USER_ALREADY_LOGGED_IN:
                case CKR_USER_ANOTHER_ALREADY_LOGGED_IN:
                case CKR_SESSION_PARALLEL_NOT_SUPPORTED:
                    errorCode = "ERR_TOKEN_BUSY";
                    message = "\u0422\u043e\u043a\u0435\u043d \u0437\u0430\u043d\u044f\u0442 \u0434\u0440\u0443\u0433\u043e\u0439 \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u0435\u0439.";
                    break;
                case CKR_DEVICE_ERROR:
                case CKR_DEVICE_MEMORY:
                case CKR_TOKEN_NOT_RECOGNIZED:
                case CKR_CRYPTOKI_NOT_INITIALIZED:
                case CKR_GENERAL_ERROR:
                case CKR_FUNCTION_FAILED:
                case CKR_HOST_MEMORY:
                    errorCode = "ERR_TOKEN_UNAVAILABLE";
                    message = "\u0422\u043e\u043a\u0435\u043d \u0438\u043b\u0438 \u0431\u0438\u0431\u043b\u0438\u043e\u0442\u0435\u043a\u0430 \u0420\u0443\u0442\u043e\u043a\u0435\u043d \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u044b.";
                    break;
                case CKR_MECHANISM_INVALID:
                case CKR_MECHANISM_PARAM_INVALID:
                case CKR_KEY_TYPE_INCONSISTENT:
                case CKR_KEY_FUNCTION_NOT_PERMITTED:
                case CKR_KEY_SIZE_RANGE:
                case CKR_FUNCTION_NOT_SUPPORTED:
                    errorCode = "ERR_UNSUPPORTED_ALGORITHM";
                    message = "\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u044f \u043f\u043e\u0434\u043f\u0438\u0441\u0438 \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u043a\u043b\u044e\u0447\u043e\u043c \u0438\u043b\u0438 \u0442\u043e\u043a\u0435\u043d\u043e\u043c.";
                    break;
                // When the token rejects data content or length, the code is ERR_INVALID_HASH, the
                // same code parseHashes raises for bad input.
                case CKR_DATA_INVALID:
                case CKR_DATA_LEN_RANGE:
                    errorCode = "ERR_INVALID_HASH";
                    message = "\u0422\u043e\u043a\u0435\u043d \u043e\u0442\u043a\u043b\u043e\u043d\u0438\u043b \u0444\u043e\u0440\u043c\u0430\u0442 \u0438\u043b\u0438 \u0434\u043b\u0438\u043d\u0443 \u0445\u0435\u0448\u0430.";
                    break;
                // Stale object or key handles map to the same code that findCertificate and
                // findPrivateKey use when nothing matches.
                case CKR_OBJECT_HANDLE_INVALID:
                case CKR_KEY_HANDLE_INVALID:
                    errorCode = "ERR_CERTIFICATE_NOT_FOUND";
                    message = "\u0421\u0435\u0440\u0442\u0438\u0444\u0438\u043a\u0430\u0442 \u0438\u043b\u0438 \u043a\u043b\u044e\u0447 \u0431\u043e\u043b\u044c\u0448\u0435 \u043d\u0435 \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u044b \u043d\u0430 \u0442\u043e\u043a\u0435\u043d\u0435.";
                    break;
                default:
                    errorCode = "ERR_TOKEN_SIGNING";
                    message = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0432\u044b\u043f\u043e\u043b\u043d\u0438\u0442\u044c \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u044e \u0441 \u0442\u043e\u043a\u0435\u043d\u043e\u043c.";
                    break;
            }
        else {
            errorCode = "ERR_TOKEN_SIGNING";
            message = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0432\u044b\u043f\u043e\u043b\u043d\u0438\u0442\u044c \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u044e \u0441 \u0442\u043e\u043a\u0435\u043d\u043e\u043c.";
        }
        return new TokenException(errorCode, message);
    }

    // Ищет сертификат, SHA-1 отпечаток которого в hex совпадает с ожидаемым.
    @SneakyThrows
    public static X509CertificateHolder findCertificate(Pkcs11Session session, String expectedSha1Hex) {
        // Loads every X.509 certificate object in the session and hashes each one's value. The
        // first match is returned, so among duplicates only the first one found counts.
        for (var certificate : session.getObjectManager().findObjectsAtOnce(Pkcs11X509PublicKeyCertificateObject.class)) {
            byte[] rawCertificate = certificate.getValueAttributeValue(session).getByteArrayValue();
            // A certificate object without a value ends the search with NullPointerException
            // rather than TokenException.
            Objects.requireNonNull(rawCertificate);
            byte[] rawDigest = MessageDigest.getInstance("SHA-1").digest(rawCertificate);

            // Hex.encode produces lowercase digits and equals is case-sensitive, so
            // expectedSha1Hex must be lowercase to match.
            if (Strings.fromByteArray(Hex.encode(rawDigest, 0, rawDigest.length)).equals(expectedSha1Hex)) {
                return new X509CertificateHolder(rawCertificate);
            }
        }
        // Reached when no certificate matched, including when the session holds none.
        fail("ERR_CERTIFICATE_NOT_FOUND", "\u0421\u0435\u0440\u0442\u0438\u0444\u0438\u043a\u0430\u0442 \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d \u043d\u0430 \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u043e\u043c \u0442\u043e\u043a\u0435\u043d\u0435.");
        throw null;
    }

    /**
     * Finds the private key paired with a certificate's public key in two steps. First it finds
     * the single public key object whose value equals publicKeyValue, then the single private key
     * with the same CKA_ID.
     */
    public static Pkcs11GostPrivateKeyObject findPrivateKey(Pkcs11Session session, byte[] publicKeyValue) {
        var objectManager = session.getObjectManager();
        var props = CollectionsKt.listOf(new Pkcs11ByteArrayAttribute(Pkcs11AttributeType.CKA_VALUE, publicKeyValue));
        // 256-bit and 512-bit GOST public keys are searched separately and then joined.
        // singleOrNull returns null both when nothing matches and when more than one object does,
        // so an ambiguous match fails the same way as a missing one.
        var publicKeys256 = objectManager.findObjectsAtOnce(Pkcs11Gost256PublicKeyObject.class, props);
        var publicKey = (Pkcs11GostPublicKeyObject)CollectionsKt.singleOrNull(
                CollectionsKt.plus(objectManager.findObjectsAtOnce(Pkcs11Gost512PublicKeyObject.class, props),
                        publicKeys256));
        if (publicKey == null) {
            fail("ERR_CERTIFICATE_NOT_FOUND", "\u041d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u0430 \u043e\u0434\u043d\u043e\u0437\u043d\u0430\u0447\u043d\u0430\u044f \u043a\u043b\u044e\u0447\u0435\u0432\u0430\u044f \u043f\u0430\u0440\u0430 \u0441\u0435\u0440\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u0430.");
            throw null;
        }

        // In PKCS#11, objects of one key pair are linked by CKA_ID, so the private key is found by
        // the public key's id rather than by its value.
        var privateProps = CollectionsKt.listOf(new Pkcs11ByteArrayAttribute(Pkcs11AttributeType.CKA_ID,
                publicKey.getIdAttributeValue(session).getByteArrayValue()));
        var privateKeys256 = objectManager.findObjectsAtOnce(Pkcs11Gost256PrivateKeyObject.class, privateProps);
        // Same rule as for public keys: exactly one 256-bit or 512-bit private key must carry that
        // id, or the lookup fails.
        var privateKey = (Pkcs11GostPrivateKeyObject)CollectionsKt.singleOrNull(CollectionsKt.plus(
                objectManager.findObjectsAtOnce(Pkcs11Gost512PrivateKeyObject.class, privateProps),
                privateKeys256));
        if (privateKey == null) {
            fail("ERR_CERTIFICATE_NOT_FOUND", "\u0417\u0430\u043a\u0440\u044b\u0442\u044b\u0439 \u043a\u043b\u044e\u0447 \u0441\u0435\u0440\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u0430 \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d \u043d\u0430 \u0442\u043e\u043a\u0435\u043d\u0435.");
            throw null;
        }
        return privateKey;
    }

}
