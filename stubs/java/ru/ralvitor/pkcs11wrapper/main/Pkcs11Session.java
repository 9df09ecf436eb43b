// Stand-in for the PKCS#11 wrapper's Pkcs11Session: a session with one token (C_Login,
// C_FindObjects, C_Sign, C_CloseSession). The token's objects are its certificate and its GOST
// R 34.10-2012 256-bit key pair; signing is done by the token (devices.Pkcs11TokenDevice).
package ru.ralvitor.pkcs11wrapper.main;

import devices.Pkcs11TokenDevice;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.ralvitor.pkcs11wrapper.attribute.Pkcs11ByteArrayAttribute;
import ru.ralvitor.pkcs11wrapper.constant.standard.Pkcs11ReturnValue;
import ru.ralvitor.pkcs11wrapper.constant.standard.Pkcs11UserType;
import ru.ralvitor.pkcs11wrapper.mechanism.Pkcs11Mechanism;
import ru.ralvitor.pkcs11wrapper.object.Pkcs11Object;
import ru.ralvitor.pkcs11wrapper.object.certificate.Pkcs11X509PublicKeyCertificateObject;
import ru.ralvitor.pkcs11wrapper.object.key.Pkcs11Gost256PrivateKeyObject;
import ru.ralvitor.pkcs11wrapper.object.key.Pkcs11Gost256PublicKeyObject;
import ru.ralvitor.pkcs11wrapper.object.key.Pkcs11GostPrivateKeyObject;

public final class Pkcs11Session implements Closeable {
  /** CKM_GOSTR3410: GOST R 34.10-2012 (256-bit key) signature of a 32-byte hash. */
  private static final long CKM_GOSTR3410 = 0x1201;

  private final Pkcs11TokenDevice device;
  private final List<Pkcs11Object> objects;
  private boolean open = true;
  /**
   * Login state here belongs to this one session; in PKCS#11 a login covers every session the
   * application has open with that token.
   */
  private boolean loggedIn;

  Pkcs11Session(Pkcs11TokenDevice device) {
    this.device = device;
    objects = List.of(new Pkcs11X509PublicKeyCertificateObject(device.certificate),
        new Pkcs11Gost256PublicKeyObject(device.keyId, device.publicKeyValue),
        new Pkcs11Gost256PrivateKeyObject(device.keyId, device.digestParams));
  }

  @Override
  public synchronized void close() {
    open = false;
    loggedIn = false;
  }

  public ObjectManager getObjectManager() {
    return new ObjectManager();
  }

  public SignManager getSignManager() {
    return new SignManager();
  }

  public synchronized LoginGuard login(Pkcs11UserType userType, String pin) {
    check();
    if (loggedIn) {
      throw new Pkcs11Exception(Pkcs11ReturnValue.CKR_USER_ALREADY_LOGGED_IN);
    }
    if (!device.pinMatches(pin)) {
      throw new Pkcs11Exception(Pkcs11ReturnValue.CKR_PIN_INCORRECT);
    }
    loggedIn = true;
    return new LoginGuard();
  }

  private void check() {
    if (!open) {
      throw new Pkcs11Exception(Pkcs11ReturnValue.CKR_SESSION_HANDLE_INVALID);
    }
    if (!device.isPresent()) {
      throw new Pkcs11Exception(Pkcs11ReturnValue.CKR_DEVICE_REMOVED);
    }
  }

  /** Logs the user out when closed. */
  public final class LoginGuard implements Closeable {
    @Override
    public void close() {
      synchronized (Pkcs11Session.this) {
        loggedIn = false;
      }
    }
  }

  public final class ObjectManager {
    public <T extends Pkcs11Object> List<T> findObjectsAtOnce(Class<T> type) {
      return findObjectsAtOnce(type, List.of());
    }

    /** The objects of this class whose attributes equal every one of the template. */
    public <T extends Pkcs11Object> List<T> findObjectsAtOnce(Class<T> type, List<Pkcs11ByteArrayAttribute> template) {
      synchronized (Pkcs11Session.this) {
        check();
        List<T> found = new ArrayList<>();
        for (Pkcs11Object object : objects) {
          boolean matches = type.isInstance(object) && (loggedIn || !object.isPrivate());
          for (Pkcs11ByteArrayAttribute attribute : template) {
            matches &= Arrays.equals(object.attributeValue(attribute.type), attribute.getByteArrayValue());
          }
          if (matches) {
            found.add(type.cast(object));
          }
        }
        return found;
      }
    }
  }

  public final class SignManager {
    /**
     * The key argument is never checked or used, as the device signs with its own key, whereas
     * PKCS#11 C_SignInit uses the given key handle and rejects a bad one with
     * CKR_KEY_HANDLE_INVALID.
     */
    public byte[] signAtOnce(byte[] data, Pkcs11Mechanism mechanism, Pkcs11GostPrivateKeyObject key) throws Exception {
      synchronized (Pkcs11Session.this) {
        check();
        if (!loggedIn) {
          throw new Pkcs11Exception(Pkcs11ReturnValue.CKR_USER_NOT_LOGGED_IN);
        }
        if (mechanism.type != CKM_GOSTR3410) {
          throw new Pkcs11Exception(Pkcs11ReturnValue.CKR_MECHANISM_INVALID);
        }
        if (data.length != 32) {
          throw new Pkcs11Exception(Pkcs11ReturnValue.CKR_DATA_LEN_RANGE);
        }
        return device.sign(data);
      }
    }
  }
}
