// Stand-in for the VK push client SDK's client (instance = the initialised one): asks the push
// service on this machine for the app's token on this device (the device id the apps share).
package ru.rustore.sdk.pushclient;

import Dc.k_2;

import android.content.Context;

import com.vk.push.core.deviceid.contentprovider.DeviceIdRemoteDataSource;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import ru.rustore.sdk.core.tasks.Task;
import ru.rustore.sdk.core.tasks.TaskCompletionSource;
import ru.rustore.sdk.universalpush.PushService;

public final class VkPushClient {
  public static volatile VkPushClient instance;
  private final Context context;

  public VkPushClient(Context context) {
    this.context = context;
  }

  public Task getToken() {
    Task task = new Task();
    TaskCompletionSource source = new TaskCompletionSource(task);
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
