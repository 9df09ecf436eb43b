/*
 * Registers the ExpoBrightness functions with Expo. Every entry in one ordered list becomes an
 * async function whose body is a ScreenBrightnessFunction built from this controller and the
 * entry's index. Those bodies reach the platform through activity(), permissions() and the
 * companion helpers.
 */
package app.brightness

import android.app.Activity
import android.provider.Settings
import expo.modules.core.errors.CurrentActivityNotFoundException
import expo.modules.interfaces.permissions.Permissions
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import kotlin.reflect.KType

/**
 * The "ExpoBrightness" module. Its functions are ScreenBrightnessFunction's opcodes, in the order
 * below; the last one, setBrightnessAsync, is its default.
 */
class BrightnessController : Module() {

    override fun definition() = ModuleDefinition {
        Name("ExpoBrightness")

        // The index is the opcode, so reordering or inserting names changes which operation each
        // name runs. A null supplier gives an empty argument-type list; otherwise the list holds
        // the supplier's single KType.
        listOf(
            "getBrightnessAsync" to null, "getSystemBrightnessAsync" to null,
            "setSystemBrightnessAsync" to ClassRefSupplier.FLOAT_CLASS, "restoreSystemBrightnessAsync" to null,
            "isUsingSystemBrightnessAsync" to null, "getSystemBrightnessModeAsync" to null,
            "setSystemBrightnessModeAsync" to ClassRefSupplier.INT_CLASS,
            "requestPermissionsAsync" to ClassRefSupplier.PERMISSION_CLASS,
            "getPermissionsAsync" to ClassRefSupplier.PERMISSION_CLASS_ALT,
            "setBrightnessAsync" to ClassRefSupplier.FLOAT_CLASS_ALT,
        ).forEachIndexed { opcode, (name, type) ->
            AsyncFunction(name, listOfNotNull(type?.invoke() as KType?), ScreenBrightnessFunction(this@BrightnessController, opcode))
        }
    }

    /**
     * Throws when the function is called, not when the module is created, if no activity is
     * current.
     */
    fun activity(): Activity = appContext.currentActivity ?: throw CurrentActivityNotFoundException()

    /**
     * Falls back to the React context when no activity is current; the !! throws
     * NullPointerException if that is null too.
     */
    fun permissions() = Permissions(appContext.currentActivity ?: appContext.reactContext!!)

    /**
     * defaultBrightness divides the stored 0 to 255 setting by 255f, so 128 gives about 0.502 and
     * 255 gives 1.0. It needs a current activity for the content resolver.
     */
    companion object {
        /** The system brightness, from 0 to 1. */
        @JvmStatic
        fun defaultBrightness(controller: BrightnessController): Float =
            Settings.System.getInt(controller.activity().contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255f

        /** JavaScript's brightness mode (1 automatic, 2 manual) as the system's. */
        @JvmStatic
        fun toModeValue(controller: BrightnessController, mode: Int): Int = when (mode) {
            // Any other value, such as 0 or 3, is rejected rather than passed to the system.
            1 -> Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
            2 -> Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            else -> throw CodedException("ERR_INVALID_ARGUMENT", "Unsupported brightness mode $mode", null)
        }
    }
}
