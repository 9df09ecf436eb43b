// Stand-in for the PKCS#11 wrapper's Pkcs11X509PublicKeyCertificateObject: an X.509 certificate (CKA_VALUE is its DER).
package ru.ralvitor.pkcs11wrapper.object.certificate;

import ru.ralvitor.pkcs11wrapper.attribute.Pkcs11ByteArrayAttribute;
import ru.ralvitor.pkcs11wrapper.constant.standard.Pkcs11AttributeType;
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Session;
import ru.ralvitor.pkcs11wrapper.object.Pkcs11Object;

/**
 * The value comes from the constructor and the session argument is ignored; searches see only
 * CKA_VALUE.
 */
public final class Pkcs11X509PublicKeyCertificateObject extends Pkcs11Object {
  private final byte[] value;

  public Pkcs11X509PublicKeyCertificateObject(byte[] value) {
    this.value = value;
  }

  public Pkcs11ByteArrayAttribute getValueAttributeValue(Pkcs11Session session) {
    return new Pkcs11ByteArrayAttribute(Pkcs11AttributeType.CKA_VALUE, value);
  }

  @Override
  public byte[] attributeValue(Pkcs11AttributeType type) {
    return type == Pkcs11AttributeType.CKA_VALUE ? value : null;
  }
}
