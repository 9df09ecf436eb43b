/*
 * Drives the push native module through the React host: getToken through invoke, incoming messages
 * through the push service, a launch payload through the activity intent, and the JSON file store
 * through its suspend functions. Module tests first set up MainActivity so the host has its native
 * modules. Events are observed by listeners installed before a message is sent.
 */
package app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;
import com.ntssoft.MIG24Driver.MainActivity;
import com.ntssoft.MIG24Driver.MainApplication;
import com.vk.push.core.filedatastore.FileDataStoreMigration;
import com.vk.push.core.filedatastore.JsonSerializableFileDataStoreImpl;
import com.vk.push.core.filedatastore.JsonSerializer;

import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.Promise;
import expo.modules.kotlin.modules.ExpoNativeModule;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.rustore.sdk.universalpush.PushService;

@RunWith(RobolectricTestRunner.class)
public class RuStorePushModuleTest {
  private final MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();

  @Test
  public void getTokenResolvesTheTokenTheServiceKeeps() {
    NativeModule module = startedModule();
    List<Object> first = call(module, "getToken");
    List<Object> second = call(module, "getToken");
    // The token is a 36-character string, and the second call resolves with the same value, so one
    // token is kept, not a new one made per call.
    assertEquals(36, ((String) first.get(0)).length());
    assertEquals(first, second);
  }

  @Test
  public void aMessageTheServiceSendsArrivesAsAnEvent() throws Exception {
    ExpoNativeModule module = startedModule();
    List<Object> events = new ArrayList<>();
    // Events sent through this module's app context are collected as "name body" strings.
    module.getModule().getAppContext().setEventListener((name, body) -> {
      events.add(name + " " + body);
      return kotlin.Unit.INSTANCE;
    });

    PushService.get(application).send(new JSONObject("{\"messageId\":\"m1\",\"data\":{\"a\":\"b\"}}"));
    // The event reaches the listener only once the main looper runs its queued work.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(Collections.singletonList("onRuStoreMessage {messageId=m1, data={a=b}, notification=null}"), events);
  }

  @Test
  public void aLaunchPayloadIsForwardedWhenTheModuleIsCreated() {
    List<Object> events = new ArrayList<>();
    // This listener is static and set before the activity exists, because the payload is forwarded
    // while the module is created; the finally block clears it so later tests get no events.
    AppContext.setBridgeEventListener((name, body) -> {
      events.add(name + " " + body);
      return kotlin.Unit.INSTANCE;
    });
    Bundle payload = new Bundle();
    payload.putString("messageId", "m0");
    try {
      Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("rustore_push_data", payload)).setup();
    } finally {
      AppContext.setBridgeEventListener(null);
    }
    assertEquals(1, events.size());
    assertTrue(events.get(0).toString(), events.get(0).toString().startsWith("onRuStoreMessage {messageId=m0"));
  }

  @Test
  public void theFileDataStoreWritesReadsAndClears() throws Exception {
    JsonSerializableFileDataStoreImpl store = new JsonSerializableFileDataStoreImpl(application, "test.json",
        Value::new, new FileDataStoreMigration.FromPreferences("p", "k", text -> new Value(new JSONObject())), false);
    Value value = new Value(new JSONObject().put("x", 1));
    assertTrue((Boolean) run(c -> store.write(value, c)));
    assertEquals("{\"x\":1}", ((Value) run(store::read)).json.toString());
    assertTrue((Boolean) run(store::clear));
    // After clear, read gives null while the file stays on disk with zero bytes.
    assertNull(run(store::read));
    assertEquals("", new String(java.nio.file.Files.readAllBytes(new File(application.getFilesDir(), "test.json").toPath())));
  }

  private ExpoNativeModule startedModule() {
    // Setting up MainActivity starts the React host, whose native module table then holds
    // RuStorePush.
    Robolectric.buildActivity(MainActivity.class).setup();
    return (ExpoNativeModule) application.getReactNativeHost().getNativeModule("RuStorePush");
  }

  /**
   * Collects what the promise settles with during invoke: the resolved value, or the rejection
   * code. A promise settled after invoke returns is not seen, and the list stays empty.
   */
  private static List<Object> call(NativeModule module, String function) {
    List<Object> result = new ArrayList<>();
    module.invoke(function, Collections.emptyList(), new Promise() {
      @Override public void resolve(Object value) { result.add(value); }
      @Override public void reject(String code, String message, Throwable cause) { result.add(code); }
    });
    return result;
  }

  private static Object run(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<Object>, Object> body)
      throws InterruptedException {
    // Calls a suspend function from Java by handing it the runBlocking continuation; the raw cast
    // drops the wildcard type the builder passes in.
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> body.invoke((kotlin.coroutines.Continuation) c));
  }

  /**
   * Smallest JsonSerializer whose constructor fits the store's JSONObject-to-value factory.
   */
  private static final class Value implements JsonSerializer {
    final JSONObject json;

    Value(JSONObject json) {
      this.json = json;
    }

    @Override
    public JSONObject toJson() {
      return json;
    }
  }
}
