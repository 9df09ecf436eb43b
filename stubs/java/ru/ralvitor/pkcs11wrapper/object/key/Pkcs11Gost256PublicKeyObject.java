// Stand-in for the PKCS#11 wrapper's Pkcs11Gost256PublicKeyObject: a GOST R 34.10-2012 256-bit public key.
package ru.ralvitor.pkcs11wrapper.object.key;

public final class Pkcs11Gost256PublicKeyObject extends Pkcs11GostPublicKeyObject {
  public Pkcs11Gost256PublicKeyObject(byte[] id, byte[] value) {
    super(id, value);
  }
}
