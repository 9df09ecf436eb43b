// Stand-in for the push SDK's remote device-id source: the device id that the apps on the device
// share through their device-id providers (DeviceIdProvider), asked app by app until one answers.
// Its two suspend functions are state machines over deviceid.DeviceIdFetchContinuation and
// deviceid.DeviceIdLoadContinuation, as the Kotlin compiler writes them. hasProvider tells whether an
// installed package serves the device id (its DeviceIdProvider's authority).
package com.vk.push.core.deviceid.contentprovider;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;

import deviceid.DeviceIdFetchContinuation;
import deviceid.DeviceIdLoadContinuation;
import deviceid.PackageNameSelector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class DeviceIdRemoteDataSource {
  private final Context context;

  public DeviceIdRemoteDataSource(Context context) {
    this.context = context;
  }

  /** suspend fun getDeviceId(): Result<String>, unboxed as compiled. */
  public Object getDeviceId_IoAF18A(Continuation completion) {
    DeviceIdFetchContinuation c;
    if (completion instanceof DeviceIdFetchContinuation
        && (((DeviceIdFetchContinuation) completion).label & Integer.MIN_VALUE) != 0) {
      c = (DeviceIdFetchContinuation) completion;
      c.label -= Integer.MIN_VALUE;
    } else {
      c = new DeviceIdFetchContinuation(this, completion);
    }
    Object result = c.result;
    Iterator iterator;
    switch (c.label) {
      case 0:
        ResultKt.throwOnFailure(result);
        List<Object> packages = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
          packages.add(PackageNameSelector.INSTANCE.invoke(info));
        }
        iterator = packages.iterator();
        break;
      case 1:
        ResultKt.throwOnFailure(result);
        if (result != null) {
          return result;
        }
        iterator = c.iterator;
        break;
      default:
        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }
    while (iterator.hasNext()) {
      c.remoteSource = this;
      c.iterator = iterator;
      c.label = 1;
      Object id = a((String) iterator.next(), c);
      if (id == CoroutineSingletons.COROUTINE_SUSPENDED || id != null) {
        return id;
      }
    }
    return ResultKt.createFailure(new NoSuchElementException("No app on the device shares a device id"));
  }

  /** suspend fun load(packageName): String?, the device id the app shares, read on the IO dispatcher. */
  public Object a(String packageName, Continuation completion) {
    DeviceIdLoadContinuation c;
    if (completion instanceof DeviceIdLoadContinuation
        && (((DeviceIdLoadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
      c = (DeviceIdLoadContinuation) completion;
      c.label -= Integer.MIN_VALUE;
    } else {
      c = new DeviceIdLoadContinuation(this, completion);
    }
    Object result = c.result;
    switch (c.label) {
      case 0:
        ResultKt.throwOnFailure(result);
        c.remoteSource = this;
        c.label = 1;
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, continuation) -> query(packageName), c);
      case 1:
        ResultKt.throwOnFailure(result);
        return result;
      default:
        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }
  }

  private String query(String packageName) {
    try (Cursor cursor = context.getContentResolver().query(DeviceIdProvider.uri(packageName), null, null, null, null)) {
      return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
    }
  }

  public boolean hasProvider(PackageInfo packageInfo) {
    if (packageInfo.providers == null) {
      return false;
    }
    for (ProviderInfo provider : packageInfo.providers) {
      if (DeviceIdProvider.uri(packageInfo.packageName).getAuthority().equals(provider.authority)) {
        return true;
      }
    }
    return false;
  }
}
