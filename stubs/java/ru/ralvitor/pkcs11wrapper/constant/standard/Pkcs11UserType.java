// Stand-in for the PKCS#11 wrapper's Pkcs11UserType (CKU_*).
package ru.ralvitor.pkcs11wrapper.constant.standard;

public enum Pkcs11UserType {
  CKU_USER
}
