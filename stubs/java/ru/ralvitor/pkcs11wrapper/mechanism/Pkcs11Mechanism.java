// Stand-in for the PKCS#11 wrapper's Pkcs11Mechanism: a mechanism (CKM_*) without parameters.
package ru.ralvitor.pkcs11wrapper.mechanism;

public final class Pkcs11Mechanism {
  public final long type;

  private Pkcs11Mechanism(long type) {
    this.type = type;
  }

  public static Pkcs11Mechanism make(long type) {
    return new Pkcs11Mechanism(type);
  }
}
