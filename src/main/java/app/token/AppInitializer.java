/*
 * Attaches the PC/SC bridge's transport to the application lifecycle once per process, guarded by
 * NativeState.LOCK, and records in NativeState whether the attach succeeded; on a device that
 * reports no ARM ABI, nothing is attached.
 */
package app.token;

import android.os.Build;

import com.ntssoft.MIG24Driver.MainApplication;

import ru.ralvitor.rtpcscbridge.RtPcscBridge;

import expo.modules.core.interfaces.ApplicationLifecycleListener;

import kotlin.jvm.internal.Intrinsics;

public final class AppInitializer implements ApplicationLifecycleListener {
  @Override
  public final void initialize(MainApplication application) {
    synchronized (NativeState.LOCK) {
      if (NativeState.initialized) {
        return;
      }
      // The flag is set before the attach attempt, so a failed attach is not retried on a later
      // call.
      NativeState.initialized = true;
      String[] abis = Build.SUPPORTED_ABIS;
      // The PC/SC bridge is only attached on ARM ABIs.
      for (String abi : abis) {
        if (!Intrinsics.areEqual(abi, "arm64-v8a") && !Intrinsics.areEqual(abi, "armeabi-v7a")) continue;
        try {
          RtPcscBridge.setAppContext(application);
          RtPcscBridge.getTransportExtension().attachToLifecycle(application, true);
          NativeState.transportAttached = true;
        }
        catch (Exception e) {
          NativeState.transportAttached = false;
        }
        catch (LinkageError e) {
          NativeState.transportAttached = false;
        }
        // Stops after the first ARM ABI; with none, transportAttached keeps its default false.
        return;
      }
    }
  }
}
