// Stand-in for Expo modules core's Promise: how a native function settles its JavaScript promise.
package expo.modules.kotlin

import expo.modules.kotlin.exception.CodedException

interface Promise {
  fun resolve(value: Any?)

  fun reject(code: String, message: String?, cause: Throwable?)

  fun resolve() = resolve(null)

  fun reject(exception: CodedException) = reject(exception.code, exception.message, exception.cause)
}
