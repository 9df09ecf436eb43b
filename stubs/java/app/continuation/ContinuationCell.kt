// Stand-in for kotlinx.coroutines' CancellableContinuation: resumes its continuation once.
package app.continuation

import kotlin.coroutines.Continuation

class ContinuationCell(private val continuation: Continuation<Any?>) {
  private var active = true

  fun isActive(): Boolean = active

  fun resumeWith(result: Result<Any?>) {
    check(active) { "Already resumed" }
    active = false
    continuation.resumeWith(result)
  }
}
