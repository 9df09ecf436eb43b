// Stand-in for the push SDK's push token storage: the token the app is registered with.
package pushdata

class PushTokenStore {
    @Volatile
    var token: String? = null
}
