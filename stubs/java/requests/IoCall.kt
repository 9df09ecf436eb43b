// Stand-in for the push SDK's token request on the IO dispatcher (kind 2): posts the token to the server.
package requests

import app.adapters.MultiRoleAdapter
import com.vk.push.core.network.http.HttpClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class IoCall(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
    private val adapter: MultiRoleAdapter,
    private val token: String,
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = runCatching {
        (adapter.primary as HttpClient).post(adapter.secondary as String?, JSONObject().put("pushToken", token).toString())
    }
}
