/*
 * getModulesList returns a new fixed-size list from Arrays.asList on each call. Its entries may be
 * replaced, but adding or removing an entry throws UnsupportedOperationException.
 */
package expo.modules;

import app.token.TokenSigningModule;
import app.brightness.BrightnessController;
import app.module.RuStorePushModule;

import expo.modules.kotlin.modules.Module;

import java.util.Arrays;
import java.util.List;

import keepawake.SetObjectProxy;

/** The app's Expo modules, in the order the Expo modules package creates them. */
public final class ExpoModulesPackageList {
  public static List<Class<? extends Module>> getModulesList() {
    return Arrays.asList(
        TokenSigningModule.class,
        RuStorePushModule.class,
        SetObjectProxy.class,
        BrightnessController.class);
  }
}
