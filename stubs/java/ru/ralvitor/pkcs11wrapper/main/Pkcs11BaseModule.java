// Stand-in for the PKCS#11 wrapper's Pkcs11BaseModule: the PKCS#11 module (C_Initialize, C_Finalize, C_GetSlotList). Its slots are the
// tokens plugged in (devices.Pkcs11TokenDevice).
package ru.ralvitor.pkcs11wrapper.main;

import devices.Pkcs11TokenDevice;

import java.util.ArrayList;
import java.util.List;

import ru.ralvitor.pkcs11wrapper.constant.standard.Pkcs11ReturnValue;
import ru.ralvitor.pkcs11wrapper.datatype.Pkcs11InitializeArgs;
import ru.ralvitor.pkcs11wrapper.ralvitor.main.RtPkcs11Api;
import ru.ralvitor.pkcs11wrapper.ralvitor.main.RtPkcs11HighLevelFactory;

public final class Pkcs11BaseModule {
  private boolean initialized;

  public Pkcs11BaseModule(RtPkcs11Api api, RtPkcs11HighLevelFactory factory) {
  }

  /**
   * A second call succeeds and args is ignored, whereas PKCS#11 C_Initialize then fails with
   * CKR_CRYPTOKI_ALREADY_INITIALIZED.
   */
  public synchronized void initializeModule(Pkcs11InitializeArgs args) {
    initialized = true;
  }

  public synchronized void finalizeModule() {
    checkInitialized();
    initialized = false;
  }

  /** Every slot has a token in it here, so tokenPresent changes nothing. */
  public synchronized List<Pkcs11Slot> getSlotList(boolean tokenPresent) {
    checkInitialized();
    List<Pkcs11Slot> slots = new ArrayList<>();
    for (Pkcs11TokenDevice device : Pkcs11TokenDevice.present()) {
      slots.add(new Pkcs11Slot(device));
    }
    return slots;
  }

  private void checkInitialized() {
    if (!initialized) {
      throw new Pkcs11Exception(Pkcs11ReturnValue.CKR_CRYPTOKI_NOT_INITIALIZED);
    }
  }
}
