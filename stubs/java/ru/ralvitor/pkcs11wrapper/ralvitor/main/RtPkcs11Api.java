// Stand-in for the PKCS#11 wrapper's RtPkcs11Api: the PKCS#11 API over the low-level calls.
package ru.ralvitor.pkcs11wrapper.ralvitor.main;

import ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna.RtPkcs11JnaLowLevelApi;

public final class RtPkcs11Api {
  public final RtPkcs11JnaLowLevelApi lowLevelApi;

  public RtPkcs11Api(RtPkcs11JnaLowLevelApi lowLevelApi) {
    this.lowLevelApi = lowLevelApi;
  }
}
