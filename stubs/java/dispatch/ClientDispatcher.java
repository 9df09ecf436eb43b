// Stand-in for the push SDK's client app messenger: hands the push token to the client app.
package dispatch;

public interface ClientDispatcher {
  void sendPushToken(String token);
}
