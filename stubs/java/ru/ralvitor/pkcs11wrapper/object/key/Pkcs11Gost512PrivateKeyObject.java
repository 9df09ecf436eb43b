// Stand-in for the PKCS#11 wrapper's Pkcs11Gost512PrivateKeyObject: a GOST R 34.10-2012 512-bit private key.
package ru.ralvitor.pkcs11wrapper.object.key;

public final class Pkcs11Gost512PrivateKeyObject extends Pkcs11GostPrivateKeyObject {
  public Pkcs11Gost512PrivateKeyObject(byte[] id, byte[] gostR3411Params) {
    super(id, gostR3411Params);
  }
}
