/*
 * Exposes an Expo module named TokenSigning whose three async functions delegate to
 * NfcStatusFunction or NfcCallbackRouter. runExclusive, also reachable through the companion,
 * takes a shared lock. Under that lock it rejects when the module is destroyed, the activity is
 * not resumed, or another operation is in flight; otherwise it runs the operation on a single
 * background thread. The helper is created in OnCreate, and OnDestroy closes it and stops the
 * executor.
 */
package app.token

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.reflect.KType

class TokenSigningModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("TokenSigning")

    // The compiled pieces: NfcStatusFunction takes the arguments with the promise first,
    // NfcCallbackRouter the arguments and the promise.
    AsyncFunction("getCapabilities", types(TypeSupplier.PROMISE_TYPE)) { NfcStatusFunction(this@TokenSigningModule, 0).invoke(it) }
    AsyncFunction("listCertificates", types(TypeSupplier.PROMISE_TYPE_COPY)) { NfcStatusFunction(this@TokenSigningModule, 1).invoke(it) }
    AsyncFunction("signHashes", types(TypeSupplier.STRING_TYPE, TypeSupplier.STRING_TYPE_COPY, TypeSupplier.STRING_TYPE_THIRD, TypeSupplier.MAP_LIST_TYPE, TypeSupplier.PROMISE_TYPE)) {
      // it[4] is the promise, the fifth type declared for this function.
      NfcCallbackRouter(this@TokenSigningModule, 2).invoke(it, it[4])
    }

    OnCreate { tokenStore = TokenHelper() }

    OnDestroy {
      // Setting destroyed under the same lock makes every later runExclusive call reject;
      // shutdownNow also drops queued tasks.
      synchronized(lock) {
        destroyed = true
        tokenStore?.close()
        tokenStore = null
        executor.shutdownNow()
      }
    }
  }

  private fun types(vararg suppliers: TypeSupplier) = suppliers.map { it.invoke() as KType }

  // Runs one token operation at a time on the background executor; its result resolves the promise.
  private fun runExclusive(promise: Promise, operation: (TokenHelper) -> Any?) = synchronized(lock) {
    if (destroyed || !isActivityResumed()) {
      promise.reject(tokenUnavailableError())
      return@synchronized
    }
    if (operationBusy) {
      promise.reject(CodedException("ERR_TOKEN_BUSY", "Выполняется другая операция с токеном.", null))
      return@synchronized
    }
    // Set before submitting, so a second call arriving before the worker starts is already
    // rejected as busy.
    operationBusy = true
    executor.execute {
      // The promise settles after the module is free again, so a call made on settlement is not busy.
      val settle: () -> Unit = try {
        // A null helper throws here and lands in the Throwable branch; only TokenException keeps
        // its own code and message.
        val result = operation(helper());
        { promise.resolve(result) }
      } catch (e: TokenException) {
        { promise.reject(CodedException(e.errorCode, e.message, e)) }
      } catch (_: Throwable) {
        { promise.reject(CodedException("ERR_TOKEN_OPERATION_FAILED", "Не удалось выполнить операцию с токеном.", null)) }
      } finally {
        synchronized(lock) { operationBusy = false }
      }
      settle()
    }
  }

  private fun helper(): TokenHelper = checkNotNull(tokenStore) { "Токен помощник не инициализирован." }

  /**
   * A null current activity, or one that is not a LifecycleOwner, counts as not resumed.
   */
  private fun isActivityResumed(): Boolean {
    val activity = appContext.currentActivity
    return NativeState.initialized &&
      activity is LifecycleOwner &&
      activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
      !activity.isFinishing &&
      !activity.isDestroyed
  }

  private var tokenStore: TokenHelper? = null

  @JvmField val lock = Any()
  /**
   * One thread named TokenSigning, so operations run in order.
   */
  private val executor: ExecutorService = Executors.newSingleThreadExecutor(TokenThreadFactory(0))

  /**
   * Guarded by lock; true from submission until the worker's operation returns or throws.
   */
  private var operationBusy = false
  @JvmField var destroyed = false

  companion object {
    @JvmStatic
    fun runExclusive(module: TokenSigningModule, promise: Promise, operation: (TokenHelper) -> Any?) =
      module.runExclusive(promise, operation)

    @JvmStatic
    fun tokenUnavailableError() = CodedException(
      "ERR_TOKEN_UNAVAILABLE",
      "Токен недоступен: откройте приложение на поддерживаемом Android-устройстве.",
      null,
    )
  }
}
