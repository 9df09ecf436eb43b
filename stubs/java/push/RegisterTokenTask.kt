// Stand-in for the push SDK's token registration request: saves the new token.
package push

import com.vk.push.common.Logger
import kotlin.coroutines.Continuation
import notifications.ComponentHolder
import pushdata.PushTokenStore

class RegisterTokenTask(
    private val holder: ComponentHolder,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
    private val kind: Int,
) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = runCatching {
        (holder.quaternary as Logger).info("Registering push token")
        (holder.primary as PushTokenStore).token = token
    }
}
