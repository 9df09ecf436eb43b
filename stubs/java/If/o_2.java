// Stand-in for the VK push client SDK's client (t = the initialised instance): asks the push
// service on this machine for the app's token on this device (the device id the apps share).
package If;

import Cf.g_2;
import Cf.l;

import Dc.k_2;

import android.content.Context;

import com.vk.push.core.deviceid.contentprovider.DeviceIdRemoteDataSource;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import ru.rustore.sdk.universalpush.PushService;

public final class o_2 {
  public static volatile o_2 t;
  private final Context context;

  public o_2(Context context) {
    this.context = context;
  }

  public l getToken() {
    l task = new l();
    g_2 source = new g_2(task);
    try {
      source.setResult(PushService.get(context).token(deviceId()));
    } catch (Exception e) {
      source.setException(e);
    }
    return task;
  }

  private String deviceId() throws InterruptedException {
    DeviceIdRemoteDataSource deviceIds = new DeviceIdRemoteDataSource(context);
    Object id = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> deviceIds.getDeviceId_IoAF18A(c));
    id = id instanceof k_2 ? ((k_2) id).value : id;
    ResultKt.throwOnFailure(id);
    return (String) id;
  }
}
