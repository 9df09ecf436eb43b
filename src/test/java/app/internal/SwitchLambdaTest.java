/*
 * Checks what a SwitchLambda built from an integer selector and one captured object returns when
 * invoked, one test per selector: 14 with an activity wrapper, 5 with a push message, 21 with a
 * data-store file producer and 18 with a context holder. The one-argument form wraps a Function0
 * and is checked for how it treats an unverified TLS peer.
 */
package app.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ntssoft.MIG24Driver.MainActivity;
import com.vk.push.common.messaging.RemoteMessage;
import datastore.DataStoreFileProducer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.rustore.sdk.pushclient.ContextHolder;
import ru.rustore.sdk.pushclient.NotificationDefaults;

@RunWith(RobolectricTestRunner.class)
public class SwitchLambdaTest {
  @Test
  public void rootLayoutInflatesOnMainActivity() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Selector 14 gives a freshly inflated FrameLayout that is not yet attached to any parent.
    Object root = new SwitchLambda(14, new V.t_2(activity)).invoke();
    assertTrue(root instanceof FrameLayout);
    assertNull(((FrameLayout) root).getParent());
  }

  @Test
  public void pushDataPairsKeysWithValues() {
    Bundle extras = new Bundle();
    extras.putStringArrayList("vk.data_key", new ArrayList<>(List.of("a", "b", "a", "c")));
    extras.putStringArrayList("vk.data_value", new ArrayList<>(List.of("1", "2", "3")));
    // Keys and values pair by index up to the shorter list, and a repeated key keeps its later
    // value: a→1, b→2, a→3 gives a=3, b=2, and c, with no value at index 3, is dropped. A message
    // with neither list gives an empty map.
    assertEquals(Map.of("a", "3", "b", "2"), new SwitchLambda(5, new RemoteMessage(extras)).invoke());
    assertEquals(Map.of(), new SwitchLambda(5, new RemoteMessage(new Bundle())).invoke());
  }

  @Test
  public void preferencesFileMustEndInPreferencesPb() {
    Application app = RuntimeEnvironment.getApplication();
    File file = (File) new SwitchLambda(21, new DataStoreFileProducer(app, "settings.preferences_pb")).invoke();
    // The file sits in a datastore folder under the app's files directory, named exactly as given.
    assertEquals(new File(app.getFilesDir(), "datastore/settings.preferences_pb").getAbsolutePath(), file.getPath());
    // A name without the preferences_pb extension is refused with an IllegalStateException instead
    // of giving a file.
    IllegalStateException wrong = assertThrows(IllegalStateException.class, () -> new SwitchLambda(21, new DataStoreFileProducer(app, "settings")).invoke());
    assertTrue(wrong.getMessage().startsWith("File extension for file: "));
  }

  @Test
  public void notificationDefaultsComeFromManifestMetaData() {
    Application app = RuntimeEnvironment.getApplication();
    NotificationDefaults none = (NotificationDefaults) new SwitchLambda(18, new ContextHolder(app)).invoke();
    assertNull(none.icon);
    assertNull(none.channelId);
    Bundle meta = new Bundle();
    // A colour of 0 has to come back as Integer 0, so a zero colour is told apart from an absent
    // one.
    meta.putInt("ru.rustore.sdk.pushclient.default_notification_color", 0);
    meta.putString("ru.rustore.sdk.pushclient.default_notification_channel_id", "orders");
    // The meta-data is replaced on Robolectric's package record for this app, so the next
    // ContextHolder read sees it.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
    NotificationDefaults set = (NotificationDefaults) new SwitchLambda(18, new ContextHolder(app)).invoke();
    assertNull(set.icon);
    assertEquals(Integer.valueOf(0), set.color);
    assertEquals("orders", set.channelId);
  }

  @Test
  public void unverifiedPeerGivesNoCertificates() {
    // Thrown through sneaky so that a checked SSLPeerUnverifiedException can leave a Function0,
    // whose invoke declares no checked exceptions.
    kotlin.jvm.functions.Function0<Object> unverified = () -> {
      throw SwitchLambdaTest.<RuntimeException>sneaky(new SSLPeerUnverifiedException("peer not authenticated"));
    };
    // An unverified peer becomes an empty certificate list, while any other failure reaches the
    // caller unchanged.
    assertEquals(List.of(), new SwitchLambda(unverified).invoke());
    kotlin.jvm.functions.Function0<Object> broken = () -> {
      throw new IllegalStateException("closed");
    };
    assertThrows(IllegalStateException.class, () -> new SwitchLambda(broken).invoke());
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T sneaky(Throwable error) throws T {
    throw (T) error;
  }
}
