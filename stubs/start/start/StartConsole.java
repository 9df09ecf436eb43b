// The start: runs the app in Robolectric as Android would (the Application from the manifest,
// MainActivity launched and resumed), then stands in for the JavaScript side. It reads one command a
// line from standard input and prints one result line; end of input ends the program.
//   Module.function [json args]   calls a registered native module function
//   help                          lists the registered modules and their functions
//   token add <label> <pin> <subject> / token remove <label>   plugs a PKCS#11 token in / out
//   push message <json>           the push service sends the app a message
//   window                        prints the current activity window's flags and brightness
//   pcsc <Call> [json args]       a PC/SC call as the native client makes it (start.NativeClient)
//   usb ... / nfc ... / bt ...    plug and unplug the reader stand-ins (start.Phone)
// Readers that come and go print as `reader added <name>` / `reader removed <name>`.
// With -Dpush.launch=<flat JSON object of strings> the app starts as a tap on a push notification starts it:
// MainActivity is launched with that message as its rustore_push_data extra.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.WindowManager;

import com.facebook.react.bridge.NativeModule;
import com.ntssoft.MIG24Driver.MainActivity;
import com.ntssoft.MIG24Driver.MainApplication;

import ru.ralvitor.rttransport.RtCore;
import ru.ralvitor.rttransport.RtTransport;

import devices.Pkcs11TokenDevice;

import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.Promise;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.rustore.sdk.universalpush.PushService;

@RunWith(RobolectricTestRunner.class)
public class StartConsole {
  public static void main(String[] args) {
    Result result = new JUnitCore().run(StartConsole.class);
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  private MainApplication application;
  private ActivityController<MainActivity> activity;
  private Phone phone;
  private final NativeClient nativeClient = new NativeClient();

  @Test
  public void console() throws Exception {
    application = (MainApplication) RuntimeEnvironment.getApplication();
    AppContext.setBridgeEventListener((name, body) -> {
      System.out.println("event " + name + " " + json(body));
      return kotlin.Unit.INSTANCE;
    });
    phone = new Phone(application);
    RtCore.getInstance().addPcscReaderObserver(new RtTransport.PcscReaderObserver() {
      @Override
      public void onReaderAdded(RtTransport.PcscReader reader) {
        System.out.println("reader added " + reader.getName());
      }

      @Override
      public void onReaderRemoved(RtTransport.PcscReader reader) {
        System.out.println("reader removed " + reader.getName());
      }
    });
    Intent launch = null;
    String push = System.getProperty("push.launch");
    if (push != null) {
      JSONObject message = new JSONObject(push);
      Bundle data = new Bundle();
      for (String key : (Iterable<String>) message::keys) {
        data.putString(key, message.getString(key));
      }
      launch = new Intent().putExtra("rustore_push_data", data);
    }
    activity = Robolectric.buildActivity(MainActivity.class, launch).setup();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    String line;
    while ((line = in.readLine()) != null) {
      line = line.trim();
      if (!line.isEmpty()) {
        try {
          command(line);
        } catch (Exception e) {
          System.out.println("error " + e);
        }
      }
      idle();
      System.out.flush();
    }
    nativeClient.close();
    activity.pause().stop().destroy();
    application.getReactNativeHost().clear();
    idle();
  }

  private void command(String line) throws Exception {
    int space = line.indexOf(' ');
    String head = space < 0 ? line : line.substring(0, space);
    String rest = space < 0 ? "" : line.substring(space + 1);
    if (head.equals("help")) {
      for (NativeModule module : application.getReactNativeHost().getNativeModules()) {
        System.out.println("module " + module.getName() + " " + new TreeSet<>(module.getFunctionNames()));
      }
      System.out.println("end of help");
      return;
    }
    if (phone.command(activity, line.split(" +"))) {
      // The readers come and go on their own threads: let them settle before the next line.
      for (int i = 0; i < 100; i++) {
        idle();
        Thread.sleep(10);
      }
      return;
    }
    if (head.equals("pcsc")) {
      String[] call = rest.split(" ", 2);
      nativeClient.call(call[0], arguments(call.length > 1 ? call[1] : ""));
      return;
    }
    if (head.equals("token")) {
      String[] words = rest.split(" ", 4);
      if (words.length == 4 && words[0].equals("add")) {
        Pkcs11TokenDevice token = Pkcs11TokenDevice.add(words[1], words[2], words[3]);
        System.out.println("token " + token.label + " added in slot " + token.slotId);
      } else if (words.length == 2 && words[0].equals("remove")) {
        System.out.println(Pkcs11TokenDevice.remove(words[1]) ? "token " + words[1] + " removed" : "error no token " + words[1]);
      } else {
        System.out.println("error usage: token add <label> <pin> <subject> | token remove <label>");
      }
      return;
    }
    if (head.equals("window")) {
      WindowManager.LayoutParams attributes =
          application.getReactNativeHost().getReactContext().getCurrentActivity().getWindow().getAttributes();
      System.out.println("window flags 0x" + Integer.toHexString(attributes.flags) + " keepScreenOn "
          + ((attributes.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0)
          + " brightness " + attributes.screenBrightness);
      return;
    }
    if (head.equals("push") && rest.startsWith("message ")) {
      PushService.get(application).send(new JSONObject(rest.substring("message ".length())));
      return;
    }
    int dot = head.indexOf('.');
    NativeModule module = dot < 0 ? null : application.getReactNativeHost().getNativeModule(head.substring(0, dot));
    if (module == null) {
      System.out.println("reject ERR_MODULE_NOT_FOUND no module " + head);
      return;
    }
    ConsolePromise promise = new ConsolePromise();
    module.invoke(head.substring(dot + 1), arguments(rest), promise);
    long deadline = System.currentTimeMillis() + 60_000;
    while (!promise.settled && System.currentTimeMillis() < deadline) {
      idle();
      synchronized (promise) {
        if (!promise.settled) {
          promise.wait(10);
        }
      }
    }
    if (!promise.settled) {
      System.out.println("reject ERR_TIMEOUT the promise did not settle");
    }
  }

  /** JSON values separated by spaces; a bare word is a string. */
  private static List<Object> arguments(String text) throws Exception {
    List<Object> args = new ArrayList<>();
    JSONTokener tokener = new JSONTokener(text);
    while (tokener.more()) {
      args.add(tokener.nextValue());
    }
    return args;
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Prints the settled result as one line. */
  private static final class ConsolePromise implements Promise {
    volatile boolean settled;

    @Override
    public synchronized void resolve(Object value) {
      if (!settled) {
        System.out.println("resolve " + json(value));
        settled = true;
        notifyAll();
      }
    }

    @Override
    public synchronized void reject(String code, String message, Throwable cause) {
      if (!settled) {
        System.out.println("reject " + code + " " + message);
        settled = true;
        notifyAll();
      }
    }
  }

  /** The JSON the JavaScript side would receive for a native value. */
  static String json(Object value) {
    Object wrapped = wrap(value);
    return wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
  }

  private static Object wrap(Object value) {
    if (value == null) {
      return JSONObject.NULL;
    }
    if (value instanceof Map) {
      JSONObject object = new JSONObject();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        put(object, String.valueOf(entry.getKey()), wrap(entry.getValue()));
      }
      return object;
    }
    if (value instanceof Bundle) {
      JSONObject object = new JSONObject();
      for (String key : ((Bundle) value).keySet()) {
        put(object, key, wrap(((Bundle) value).get(key)));
      }
      return object;
    }
    if (value instanceof Collection || value.getClass().isArray()) {
      JSONArray array = new JSONArray();
      if (value instanceof Collection) {
        for (Object item : (Collection<?>) value) {
          array.put(wrap(item));
        }
      } else {
        for (int i = 0; i < Array.getLength(value); i++) {
          array.put(wrap(Array.get(value, i)));
        }
      }
      return array;
    }
    if (value instanceof Number || value instanceof Boolean || value instanceof String) {
      return value;
    }
    return value.toString();
  }

  private static void put(JSONObject object, String key, Object value) {
    try {
      object.put(key, value);
    } catch (org.json.JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
