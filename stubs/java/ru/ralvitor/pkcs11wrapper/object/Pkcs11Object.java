// Stand-in for the PKCS#11 wrapper's Pkcs11Object: an object on the token.
package ru.ralvitor.pkcs11wrapper.object;

import ru.ralvitor.pkcs11wrapper.constant.standard.Pkcs11AttributeType;

public abstract class Pkcs11Object {
  /** The value a search template compares for this attribute; null if the object shows none. */
  public abstract byte[] attributeValue(Pkcs11AttributeType type);

  /** Private objects are found only in a session logged in as the user. */
  public boolean isPrivate() {
    return false;
  }
}
