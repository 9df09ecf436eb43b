// Stand-in for the PKCS#11 wrapper's Pkcs11Gost512PublicKeyObject: a GOST R 34.10-2012 512-bit public key.
package ru.ralvitor.pkcs11wrapper.object.key;

public final class Pkcs11Gost512PublicKeyObject extends Pkcs11GostPublicKeyObject {
  public Pkcs11Gost512PublicKeyObject(byte[] id, byte[] value) {
    super(id, value);
  }
}
