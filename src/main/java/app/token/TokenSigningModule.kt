package app.token

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TokenSigningModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("TokenSigning")

    AsyncFunction("getCapabilities") { promise: Promise ->
      runExclusive(promise) { helper ->
        helper.capabilities(promise)
      }
    }

    AsyncFunction("listCertificates") { promise: Promise ->
      runExclusive(promise) { helper ->
        helper.listCertificates(promise)
      }
    }

    AsyncFunction("signHashes") { certificateId: String, pin: String, pinSecurity: String, hashes: List<String>, promise: Promise ->
      runExclusive(promise) { helper ->
        helper.signHashes(certificateId, pin, pinSecurity, hashes, promise)
      }
    }

    OnDestroy {
      synchronized(lock) {
        destroyed = true
        tokenStore?.destroy()
        tokenStore = null
        executor.shutdownNow()
      }
    }
  }

  // Runs one token operation at a time on the background executor.
  private fun runExclusive(promise: Promise, operation: (TokenHelper) -> Unit) = synchronized(lock) {
    if (destroyed || !isActivityResumed()) {
      promise.reject(tokenUnavailableError())
      return@synchronized
    }
    // A second call is rejected, not queued, while one operation runs.
    if (operationBusy) {
      promise.reject(CodedException("ERR_TOKEN_BUSY", "Выполняется другая операция с токеном.", null))
      return@synchronized
    }
    operationBusy = true
    executor.execute {
      try {
        operation(helper())
      } catch (_: Throwable) {
        promise.reject(CodedException("ERR_TOKEN_OPERATION_FAILED", "Не удалось выполнить операцию с токеном.", null))
      } finally {
        // Cleared in finally so a throwing operation cannot leave the module busy.
        synchronized(lock) { operationBusy = false }
      }
    }
  }

  private fun helper(): TokenHelper = checkNotNull(tokenStore) { "Токен помощник не инициализирован." }

  private fun isActivityResumed(): Boolean {
    // A null activity fails the LifecycleOwner check, so calls are rejected.
    val activity = appContext.currentActivity
    return NativeState.initialized &&
      activity is LifecycleOwner &&
      activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
      !activity.isFinishing &&
      !activity.isDestroyed
  }

  private var tokenStore: TokenHelper? = null

  private val lock = Any()
  /**
   * One daemon thread, so operations run in order and never keep the process alive.
   */
  private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
    Thread(runnable, "token-signing").apply { isDaemon = true }
  }

  private var operationBusy = false
  private var destroyed = false

  companion object {
    private fun tokenUnavailableError() = CodedException(
      "ERR_TOKEN_UNAVAILABLE",
      "Токен недоступен: откройте приложение на поддерживаемом Android-устройстве.",
      null,
    )
  }
}
