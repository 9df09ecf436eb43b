/*
 * Adapts the module's two-argument callbacks, where the kind chosen at construction decides
 * whether a call reports NFC and USB host capabilities, lists certificates, or signs hashes. Every
 * branch settles its work through the Promise passed as the second argument and returns Unit. Only
 * the signing branch reads the first argument, as an array of tokenId, thumbprint, PIN and hash
 * list. Listing and signing jobs are handed to TokenSigningModule.runExclusive together with the
 * promise.
 */
package app.token;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import expo.modules.kotlin.Promise;

import android.nfc.NfcAdapter;
import android.nfc.NfcManager;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class NfcCallbackRouter implements Function2 {
  public final int kind;
  public final TokenSigningModule module;

  public NfcCallbackRouter(TokenSigningModule tokenSigningModule, int n) {
    this.kind = n;
    this.module = tokenSigningModule;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    switch (this.kind) {
      case 0: {
        Promise promise = (Promise)object2;
        ReactApplicationContext reactApplicationContext = this.module.getAppContext().getReactContext();
        if (reactApplicationContext == null) {
          promise.reject(TokenSigningModule.tokenUnavailableError());
          return Unit.INSTANCE;
        }
        boolean destroyed;
        // The destroyed flag is read under the module's lock and copied to a local, so the rest of
        // the branch runs without holding the lock.
        synchronized (this.module.lock) {
          destroyed = this.module.destroyed;
        }
        if (destroyed) {
          promise.reject(TokenSigningModule.tokenUnavailableError());
          return Unit.INSTANCE;
        }
        Object object4 = reactApplicationContext.getSystemService("nfc");
        NfcManager nfcManager = object4 instanceof NfcManager ? (NfcManager)object4 : null;
        // A missing NFC service or adapter yields nfcEnabled false instead of an error.
        NfcAdapter nfcAdapter = nfcManager == null ? null : nfcManager.getDefaultAdapter();
        Object object5 = reactApplicationContext.getPackageManager().hasSystemFeature("android.hardware.nfc");
        Pair[] pairArray = new Pair[3];
        pairArray[0] = new Pair<String, Boolean>("nfcSupported", (Boolean)object5);
        object4 = nfcAdapter == null ? false : nfcAdapter.isEnabled();
        pairArray[1] = new Pair<String, Boolean>("nfcEnabled", (Boolean)object4);
        object4 = reactApplicationContext.getPackageManager().hasSystemFeature("android.hardware.usb.host");
        pairArray[2] = new Pair<String, Boolean>("usbHostSupported", (Boolean)object4);
        promise.resolve(MapsKt.mapOf(pairArray));
        return Unit.INSTANCE;
      }
      case 1: {
        Promise promise = (Promise)object2;
        TokenSigningModule.runExclusive(this.module, promise, TokenCertificateLister.INSTANCE);
        return Unit.INSTANCE;
      }
    }
    // Any kind other than 0 or 1 builds a TokenSigner, so the array must hold tokenId, thumbprint,
    // PIN and hash list at indexes 0 to 3; a shorter array or a wrong element type fails here,
    // before the promise is passed on.
    Object[] objArray = (Object[])object;
    Promise promise = (Promise)object2;
    Object object6 = objArray[0];
    Object object7 = objArray[1];
    Object object8 = objArray[2];
    Object object9 = (List)objArray[3];
    TokenSigningModule.runExclusive(this.module, promise, new TokenSigner((String)object6, (String)object7, (String)object8, (List)object9));
    return Unit.INSTANCE;
  }
}
