/*
 * On creation it builds a ModuleRegistry and registers two objects in it: one made from the React
 * context and this module's own KeepAwakeModule. Each JavaScript function wraps its string
 * argument in a one-element array. It passes that array and the promise to a KeepAwakeTagFunction,
 * whose second constructor argument, 0 for activate or 1 for deactivate, selects the operation.
 */
package keepawake

import expo.modules.core.ModuleRegistry
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The "ExpoKeepAwake" module: activate and deactivate by tag, through the keep-awake manager it
 * registers in a legacy module registry beside the React context.
 */
class SetObjectProxy : Module() {
    private val keepAwakeModule = KeepAwakeModule()

    override fun definition() = ModuleDefinition {
        Name("ExpoKeepAwake")

        OnCreate {
            ModuleRegistry().apply { register(ma.c_2(appContext.reactContext)); register(keepAwakeModule) }
        }

        AsyncFunction("activate", listOf(StringClassProvider.stringType() as KType, typeOf<Promise>())) {
            KeepAwakeTagFunction(this@SetObjectProxy, 0).invoke(arrayOf(it[0]), it[1])
        }
        AsyncFunction("deactivate", listOf(StringClassProvider.stringTypeAlt() as KType, typeOf<Promise>())) {
            KeepAwakeTagFunction(this@SetObjectProxy, 1).invoke(arrayOf(it[0]), it[1])
        }
    }

    /**
     * A static accessor for Java callers that exposes the private KeepAwakeModule instance.
     */
    companion object {
        @JvmStatic
        fun getKeepAwakeModule(module: SetObjectProxy) = module.keepAwakeModule
    }
}
