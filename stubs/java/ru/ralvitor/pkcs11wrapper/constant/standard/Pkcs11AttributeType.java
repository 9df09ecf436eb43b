// Stand-in for the PKCS#11 wrapper's Pkcs11AttributeType (CKA_*), the attributes the app and the token use.
package ru.ralvitor.pkcs11wrapper.constant.standard;

public enum Pkcs11AttributeType {
  CKA_VALUE,
  CKA_ID,
  CKA_GOSTR3411_PARAMS
}
