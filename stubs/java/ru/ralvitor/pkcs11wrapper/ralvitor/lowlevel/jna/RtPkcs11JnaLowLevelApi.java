// Stand-in for the PKCS#11 wrapper's RtPkcs11JnaLowLevelApi: the low-level calls over the loaded library.
package ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna;

import ru.ralvitor.pkcs11jna.RtPkcs11;

public final class RtPkcs11JnaLowLevelApi {
  public final RtPkcs11 library;

  public RtPkcs11JnaLowLevelApi(RtPkcs11 library, RtPkcs11JnaLowLevelFactory factory) {
    this.library = library;
  }
}
