/*
 * Adapts the module's single-argument callbacks, whose argument is an array holding the Promise at
 * index 0. Kind 0 resolves a map of NFC support, NFC enabled state and USB host support. Any other
 * kind hands certificate listing to TokenSigningModule.runExclusive. The status branch matches the
 * two-argument router's status branch and differs only in where it reads the promise.
 */
package app.token;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import expo.modules.kotlin.Promise;

import android.nfc.NfcAdapter;
import android.nfc.NfcManager;

import com.facebook.react.bridge.ReactApplicationContext;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class NfcStatusFunction implements Function1 {
  public final int kind;
  public final TokenSigningModule module;

  public NfcStatusFunction(TokenSigningModule tokenSigningModule, int n) {
    this.kind = n;
    this.module = tokenSigningModule;
  }

  @Override
  public final Object invoke(Object object) {
    switch (this.kind) {
      case 0: {
        Object[] objArray = (Object[])object;
        Promise promise = (Promise)objArray[0];
        ReactApplicationContext reactApplicationContext = this.module.getAppContext().getReactContext();
        // Without a React context, or once the module is destroyed, the promise is rejected with
        // tokenUnavailableError and no capability is probed.
        if (reactApplicationContext == null) {
          promise.reject(TokenSigningModule.tokenUnavailableError());
          return Unit.INSTANCE;
        }
        boolean destroyed;
        synchronized (this.module.lock) {
          destroyed = this.module.destroyed;
        }
        if (destroyed) {
          promise.reject(TokenSigningModule.tokenUnavailableError());
          return Unit.INSTANCE;
        }
        Object object3 = reactApplicationContext.getSystemService("nfc");
        NfcManager nfcManager = object3 instanceof NfcManager ? (NfcManager)object3 : null;
        NfcAdapter nfcAdapter = nfcManager == null ? null : nfcManager.getDefaultAdapter();
        Object object4 = reactApplicationContext.getPackageManager().hasSystemFeature("android.hardware.nfc");
        Pair[] pairArray = new Pair[3];
        pairArray[0] = new Pair<String, Boolean>("nfcSupported", (Boolean)object4);
        // nfcEnabled is false when the service is not an NfcManager or has no default adapter.
        object3 = nfcAdapter == null ? false : nfcAdapter.isEnabled();
        pairArray[1] = new Pair<String, Boolean>("nfcEnabled", (Boolean)object3);
        object3 = reactApplicationContext.getPackageManager().hasSystemFeature("android.hardware.usb.host");
        pairArray[2] = new Pair<String, Boolean>("usbHostSupported", (Boolean)object3);
        // Resolves three Boolean entries, e.g. {nfcSupported=true, nfcEnabled=false,
        // usbHostSupported=true} on a phone whose NFC is switched off.
        promise.resolve(MapsKt.mapOf(pairArray));
        return Unit.INSTANCE;
      }
    }
    Object[] objArray = (Object[])object;
    Promise promise = (Promise)objArray[0];
    TokenSigningModule.runExclusive(this.module, promise, TokenCertificateLister.INSTANCE);
    return Unit.INSTANCE;
  }
}
