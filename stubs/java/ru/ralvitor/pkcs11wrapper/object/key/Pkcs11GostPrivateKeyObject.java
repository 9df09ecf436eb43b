// Stand-in for the PKCS#11 wrapper's Pkcs11GostPrivateKeyObject: a GOST R 34.10 private key (private, sensitive: only CKA_ID and
// CKA_GOSTR3411_PARAMS are readable).
package ru.ralvitor.pkcs11wrapper.object.key;

import ru.ralvitor.pkcs11wrapper.attribute.Pkcs11ByteArrayAttribute;
import ru.ralvitor.pkcs11wrapper.constant.standard.Pkcs11AttributeType;
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Session;
import ru.ralvitor.pkcs11wrapper.object.Pkcs11Object;

/**
 * Attribute reads ignore the session argument and return the arrays given to the constructor, with
 * no call to the token.
 */
public abstract class Pkcs11GostPrivateKeyObject extends Pkcs11Object {
  private final byte[] id;
  private final byte[] gostR3411Params;

  protected Pkcs11GostPrivateKeyObject(byte[] id, byte[] gostR3411Params) {
    this.id = id;
    this.gostR3411Params = gostR3411Params;
  }

  public Pkcs11ByteArrayAttribute getGostR3411ParamsAttributeValue(Pkcs11Session session) {
    return new Pkcs11ByteArrayAttribute(Pkcs11AttributeType.CKA_GOSTR3411_PARAMS, gostR3411Params);
  }

  @Override
  public byte[] attributeValue(Pkcs11AttributeType type) {
    return type == Pkcs11AttributeType.CKA_ID ? id : type == Pkcs11AttributeType.CKA_GOSTR3411_PARAMS ? gostR3411Params : null;
  }

  @Override
  public boolean isPrivate() {
    return true;
  }
}
