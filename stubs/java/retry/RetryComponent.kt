// Stand-in for the push SDK's retry component of the token registration.
package retry

import com.vk.push.core.retry.RequestRetryComponent

class RetryComponent(attempts: Int) : RequestRetryComponent(attempts)
