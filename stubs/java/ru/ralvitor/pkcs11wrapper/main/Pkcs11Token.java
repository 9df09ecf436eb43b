// Stand-in for the PKCS#11 wrapper's Pkcs11Token: a token (C_GetTokenInfo, C_OpenSession).
package ru.ralvitor.pkcs11wrapper.main;

import devices.Pkcs11TokenDevice;

import ru.ralvitor.pkcs11wrapper.constant.standard.Pkcs11ReturnValue;

public final class Pkcs11Token {
  private final Pkcs11TokenDevice device;

  Pkcs11Token(Pkcs11TokenDevice device) {
    this.device = device;
  }

  public TokenInfo getTokenInfo() {
    return new TokenInfo();
  }

  public Pkcs11Session openSession(boolean readWrite) {
    if (!device.isPresent()) {
      throw new Pkcs11Exception(Pkcs11ReturnValue.CKR_TOKEN_NOT_PRESENT);
    }
    return new Pkcs11Session(device);
  }

  public final class TokenInfo {
    /** As CK_TOKEN_INFO holds it: 32 characters, padded with blanks. */
    public String getLabel() {
      return String.format("%-32s", device.label);
    }
  }
}
