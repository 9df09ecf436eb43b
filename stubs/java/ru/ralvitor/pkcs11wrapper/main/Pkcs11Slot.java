// Stand-in for the PKCS#11 wrapper's Pkcs11Slot: a slot and the token in it.
package ru.ralvitor.pkcs11wrapper.main;

import devices.Pkcs11TokenDevice;

public final class Pkcs11Slot {
  private final Pkcs11TokenDevice device;

  Pkcs11Slot(Pkcs11TokenDevice device) {
    this.device = device;
  }

  public long getId() {
    return device.slotId;
  }

  public Pkcs11Token getToken() {
    return new Pkcs11Token(device);
  }
}
