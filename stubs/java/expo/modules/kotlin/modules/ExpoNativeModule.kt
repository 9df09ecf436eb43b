// Stand-in for Expo modules core's module holder: one Expo module as the bridge sees it. It builds
// the module's definition, runs OnCreate at once and OnDestroy when invalidated, and calls its
// functions, turning a thrown error into a rejection.
package expo.modules.kotlin.modules

import com.facebook.react.bridge.NativeModule
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException

class ExpoNativeModule(val module: Module, appContext: AppContext) : NativeModule {
  private val definition: ModuleDefinitionData

  init {
    module.appContext = appContext
    definition = module.definition()
    definition.onCreate.forEach { it() }
  }

  override fun getName() = definition.name

  override fun getFunctionNames(): Set<String> = definition.asyncFunctions.keys

  override fun invoke(function: String, args: List<Any?>, promise: Promise) {
    val body = definition.asyncFunctions[function]
      ?: return promise.reject("ERR_FUNCTION_NOT_FOUND", "$name has no function $function", null)
    try {
      body(args.toTypedArray(), promise)
    } catch (e: CodedException) {
      promise.reject(e)
    } catch (e: Throwable) {
      promise.reject("ERR_UNEXPECTED", e.toString(), e)
    }
  }

  override fun invalidate() = definition.onDestroy.forEach { it() }
}
