/*
 * Configures the React Native host for the application. The new architecture is on and Hermes is
 * off. The JavaScript entry is the bundler's virtual entry module, and a fixed set of native
 * packages is registered.
 */
package app.host;

import app.ui.UiPackage;

import com.facebook.react.ReactPackage;

import com.horcrux.svg.SvgPackage;
import com.ntssoft.MIG24Driver.MainApplication;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.worklets.WorkletsPackage;

import com.facebook.react.ReactNativeHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import r9.ModulePackage;

import com.facebook.react.shell.MainReactPackage;

import jc.ConfigurablePackage;

import expo.modules.ExpoModulesPackage;

import w9.ExtraPackage;

public final class MainReactNativeHost extends ReactNativeHost {
    public final boolean newArchEnabled;

    public MainReactNativeHost(MainApplication application) {
        super(application);
        // Set unconditionally, so isNewArchEnabled always returns true.
        newArchEnabled = true;
    }

    @Override
    public final boolean isHermesEnabled() {
        return false;
    }

    @Override
    public final boolean isNewArchEnabled() {
        return newArchEnabled;
    }

    @Override
    public final String getJSMainModuleName() {
        return ".expo/.virtual-metro-entry";
    }

    @Override
    public final List getPackages() {
        // Packages are listed in registration order; several classes appear more than once with
        // different constructor numbers, each a separate instance.
        List list = Arrays.asList(new ReactPackage[]{
                new MainReactPackage(),
                new ModulePackage(1),
                new ModulePackage(0),
                new ConfigurablePackage(2),
                new ConfigurablePackage(0),
                new ExpoModulesPackage(),
                new UiPackage(1),
                new ExtraPackage(),
                new ConfigurablePackage(1),
                new ReanimatedPackage(),
                new UiPackage(2),
                new UiPackage(0),
                new SvgPackage(),
                new WorkletsPackage()
        });

        // Arrays.asList is fixed-size, so the entries are copied into an ArrayList that callers
        // can grow or modify.
        return new ArrayList<>(list);
    }
}
