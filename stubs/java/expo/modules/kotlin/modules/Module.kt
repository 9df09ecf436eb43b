// Stand-in for Expo modules core's Module: a module gives its definition and sends events to
// JavaScript through its app context.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinitionData

  fun sendEvent(name: String, body: Any? = null) {
    appContext.eventListener?.invoke(name, body)
  }
}
