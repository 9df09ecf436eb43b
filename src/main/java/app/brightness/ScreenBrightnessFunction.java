/*
 * Runs the brightness operation chosen by the opcode fixed at construction, taking its arguments
 * as an Object array. Window-level brightness is read and written through the activity's window
 * layout params. System-wide brightness and mode go through Settings.System, and writes there
 * first check the write-settings grant. Permission requests and queries hand a Promise on to
 * PermissionUtils. Any Throwable from a branch leaves through rethrow unchanged.
 */
package app.brightness;

import android.provider.Settings;
import android.view.WindowManager;

import db.PluginException;

import expo.modules.kotlin.Promise;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import la.PermissionUtils;

public final class ScreenBrightnessFunction implements Function1 {
    /**
     * Selects the branch in invoke; 0 through 8 have their own cases and every other value sets
     * the window brightness.
     */
    public final int opcode;
    public final BrightnessController module;

    public ScreenBrightnessFunction(BrightnessController controller, int opcode) {
        this.opcode = opcode;
        this.module = controller;
    }

    @Override
    public final Object invoke(Object arguments) {
        try {
            // Each opcode is a separate module function sharing this class
            switch (opcode) {
                case 0: {
                    // Rejects a null argument array before any work; this branch uses no arguments
                    // itself.
                    Intrinsics.checkNotNullParameter((Object[]) arguments, "it");
                    BrightnessController controller = module;
                    float brightness = controller.activity().getWindow().getAttributes().screenBrightness;
                    // A value of -1 means the window has no brightness override, so the
                    // controller's default brightness is reported instead.
                    return brightness == -1.0f ? BrightnessController.defaultBrightness(controller) : brightness;
                }
                case 1: {
                    Intrinsics.checkNotNullParameter((Object[]) arguments, "it");
                    return BrightnessController.defaultBrightness(module);
                }
                case 2: {
                    Object[] args = (Object[]) arguments;
                    Intrinsics.checkNotNullParameter(args, "<destruct>");
                    // args[0] may be any Number; it is read as a float.
                    float brightness = ((Number) args[0]).floatValue();
                    BrightnessController controller = module;
                    // Without the write-settings grant this throws PluginException before any
                    // setting changes.
                    if (!Settings.System.canWrite(controller.activity())) {
                        throw new PluginException(13);
                    }
                    // Mode 0 is manual; switching to it first keeps automatic brightness from
                    // replacing the level written next.
                    Settings.System.putInt(controller.activity().getContentResolver(), "screen_brightness_mode", 0);
                    // Scales to the 0 to 255 system range with rounding, e.g. 0.5 gives 127.5,
                    // which rounds to 128; the boolean from putInt is returned.
                    return Settings.System.putInt(controller.activity().getContentResolver(), "screen_brightness", MathKt.roundToInt(brightness * 255));
                }
                case 3: {
                    Intrinsics.checkNotNullParameter((Object[]) arguments, "it");
                    BrightnessController controller = module;
                    WindowManager.LayoutParams params = controller.activity().getWindow().getAttributes();
                    // Setting -1 clears the override so the window follows the system brightness
                    // again.
                    params.screenBrightness = -1.0f;
                    // The params must be set back on the window for the change to take effect.
                    controller.activity().getWindow().setAttributes(params);
                    return Unit.INSTANCE;
                }
                case 4: {
                    Intrinsics.checkNotNullParameter((Object[]) arguments, "it");
                    // True only when no window override is set.
                    return module.activity().getWindow().getAttributes().screenBrightness == -1.0f;
                }
                case 5: {
                    Intrinsics.checkNotNullParameter((Object[]) arguments, "it");
                    // getInt without a default throws Settings.SettingNotFoundException when the
                    // setting is absent; it leaves through rethrow.
                    int mode = Settings.System.getInt(module.activity().getContentResolver(), "screen_brightness_mode");
                    // Maps system mode 0 (manual) to 2, mode 1 (automatic) to 1 and any other
                    // value to 0.
                    return mode != 0 ? (mode != 1 ? 0 : 1) : 2;
                }
                case 6: {
                    Object[] args = (Object[]) arguments;
                    Intrinsics.checkNotNullParameter(args, "<destruct>");
                    int modeValue = ((Number) args[0]).intValue();
                    BrightnessController controller = module;
                    if (!Settings.System.canWrite(controller.activity())) {
                        throw new PluginException(13);
                    }
                    // The caller's mode number passes through the controller's toModeValue before
                    // being stored; the putInt result is returned.
                    return Settings.System.putInt(controller.activity().getContentResolver(), "screen_brightness_mode", BrightnessController.toModeValue(controller, modeValue));
                }
                case 7: {
                    Object[] args = (Object[]) arguments;
                    Intrinsics.checkNotNullParameter(args, "<destruct>");
                    Promise promise = (Promise) args[0];
                    // The result reaches the caller through the promise, not the return value,
                    // which is always Unit.
                    PermissionUtils.requestPermission(module.permissions().context(), promise, "android.permission.WRITE_SETTINGS");
                    return Unit.INSTANCE;
                }
                case 8: {
                    Object[] args = (Object[]) arguments;
                    Intrinsics.checkNotNullParameter(args, "<destruct>");
                    Promise promise = (Promise) args[0];
                    // Like opcode 7 but calls getPermissions, querying the grant instead of
                    // requesting it.
                    PermissionUtils.getPermissions(module.permissions().context(), promise, "android.permission.WRITE_SETTINGS");
                    return Unit.INSTANCE;
                }
                default: {
                    Object[] args = (Object[]) arguments;
                    Intrinsics.checkNotNullParameter(args, "<destruct>");
                    float brightness = ((Number) args[0]).floatValue();
                    BrightnessController controller = module;
                    WindowManager.LayoutParams params = controller.activity().getWindow().getAttributes();
                    // The float is stored as given, with no clamping or rounding.
                    params.screenBrightness = brightness;
                    controller.activity().getWindow().setAttributes(params);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions are not wrapped, so callers see the original type.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static final <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so checked types pass the compiler; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) th;
    }
}
