// Stand-in for the push SDK's client token request on the IO dispatcher: posts the token with the client id.
package clientcalls

import app.adapters.MultiRoleAdapter
import com.vk.push.common.clientid.ClientId
import com.vk.push.core.network.http.HttpClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class ClientIoCall(
    private val token: String,
    private val clientId: ClientId,
    private val adapter: MultiRoleAdapter,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = runCatching {
        val json = JSONObject().put("pushToken", token).put("clientId", clientId.value)
        (adapter.primary as HttpClient).post(adapter.secondary as String?, json.toString())
    }
}
