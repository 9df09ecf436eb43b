// Stand-in for Expo modules core's CodedException: an error with the code JavaScript sees.
package expo.modules.kotlin.exception

open class CodedException(code: String?, message: String?, cause: Throwable?) : Exception(message, cause) {
  /** Without a code given, Expo's: from the class name (KeepAwakeException: ERR_KEEP_AWAKE). */
  val code: String = code
    ?: "ERR_" + javaClass.simpleName.removeSuffix("Exception").replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").uppercase()

  constructor(message: String?) : this("ERR_UNEXPECTED", message, null)

  constructor(message: String?, cause: Throwable?) : this(null, message, cause)
}
