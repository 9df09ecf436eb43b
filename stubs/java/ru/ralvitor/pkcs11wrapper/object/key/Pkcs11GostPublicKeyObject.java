// Stand-in for the PKCS#11 wrapper's Pkcs11GostPublicKeyObject: a GOST R 34.10 public key (CKA_VALUE is the key, CKA_ID links it to its
// private key).
package ru.ralvitor.pkcs11wrapper.object.key;

import ru.ralvitor.pkcs11wrapper.attribute.Pkcs11ByteArrayAttribute;
import ru.ralvitor.pkcs11wrapper.constant.standard.Pkcs11AttributeType;
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Session;
import ru.ralvitor.pkcs11wrapper.object.Pkcs11Object;

public abstract class Pkcs11GostPublicKeyObject extends Pkcs11Object {
  private final byte[] id;
  private final byte[] value;

  protected Pkcs11GostPublicKeyObject(byte[] id, byte[] value) {
    this.id = id;
    this.value = value;
  }

  public Pkcs11ByteArrayAttribute getIdAttributeValue(Pkcs11Session session) {
    return new Pkcs11ByteArrayAttribute(Pkcs11AttributeType.CKA_ID, id);
  }

  @Override
  public byte[] attributeValue(Pkcs11AttributeType type) {
    return type == Pkcs11AttributeType.CKA_ID ? id : type == Pkcs11AttributeType.CKA_VALUE ? value : null;
  }
}
