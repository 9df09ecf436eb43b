// Stand-in for the PKCS#11 wrapper's Pkcs11ByteArrayAttribute: an attribute with a byte-array value.
package ru.ralvitor.pkcs11wrapper.attribute;

import ru.ralvitor.pkcs11wrapper.constant.standard.Pkcs11AttributeType;

public final class Pkcs11ByteArrayAttribute {
  public final Pkcs11AttributeType type;
  private final byte[] value;

  public Pkcs11ByteArrayAttribute(Pkcs11AttributeType type, byte[] value) {
    this.type = type;
    this.value = value;
  }

  public byte[] getByteArrayValue() {
    return value;
  }
}
