/*
 * Checks MultiRoleCallback, whose integer tag and target object together choose its role:
 * finishing a location task, closing a camera session, resolving a settings failure through an
 * activity result, or decoding an animated GIF. JUnit builds a new test instance per test, so each
 * test gets its own activity, React context and LocationRequester, and requester results start
 * null.
 */
package expo.modules.location.taskConsumers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import apierrors.ApiError;
import apierrors.ResolvableApiError;
import buffers.PooledBuffer;
import camera.CameraSession;
import com.facebook.animated.gif.GifImage;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.gms.common.api.Status;
import decoding.DecodeOptions;
import expo.modules.kotlin.AppContext;
import imaging.DecodedImage;
import imaging.EncodedImageData;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import refs.PooledRef;
import settings.LocationRequester;
import tasks.PendingTask;
import uimanager.UIManagerBridge;

@RunWith(RobolectricTestRunner.class)
public class TaskListenerTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final ReactApplicationContext reactContext = new ReactApplicationContext(activity);
  private final LocationRequester requester = new LocationRequester(new UIManagerBridge(reactContext), new AppContext(reactContext));

  @Test
  public void completionGoesToTheConsumerForTagZeroAndClosesTheSessionOtherwise() {
    LocationTaskConsumer consumer = new LocationTaskConsumer();
    PendingTask task = new PendingTask();
    // With tag 0 the result task is handed straight to the consumer.
    new MultiRoleCallback(0, consumer).onResult(task);
    assertSame(task, consumer.finishedTask);

    CameraSession session = new CameraSession();
    session.active = true;
    // Any other tag with a session closes the session instead of passing the task on.
    new MultiRoleCallback(3, session).onResult(task);
    assertFalse(session.isActive());
  }

  @Test
  public void resolvableFailureFinishesWithTheSettingsDialogResult() {
    reactContext.setCurrentActivity(activity);
    PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent("settings"), PendingIntent.FLAG_IMMUTABLE);
    new MultiRoleCallback(1, requester).startResolution(new ResolvableApiError(new Status(6, resolution)));
    // Starting the resolution leaves the result pending: resultCode stays null until an activity
    // result arrives.
    assertNull(requester.resultCode);

    // An activity result under request code 42 completes the requester with RESULT_OK.
    reactContext.onActivityResult(activity, 42, Activity.RESULT_OK, null);
    assertEquals(Integer.valueOf(Activity.RESULT_OK), requester.resultCode);
  }

  @Test
  public void failureOtherThanResolutionRequiredFinishesWithZero() {
    // Status code 8 with no resolution intent finishes the requester with 0 at once, with no
    // activity result needed.
    new MultiRoleCallback(1, requester).startResolution(new ApiError(new Status(8, null)));
    assertEquals(Integer.valueOf(0), requester.resultCode);
  }

  @Test
  public void animatedGifDecodesWithTheGifDecoder() {
    byte[] gif = {'G', 'I', 'F', '8', '9', 'a'};
    // The native pointer is 0, so the ByteBuffer is the only source of the bytes.
    PooledBuffer buffer = new PooledBuffer() {
      @Override public ByteBuffer getByteBuffer() { return ByteBuffer.wrap(gif); }
      @Override public long getNativePointer() { return 0; }
      @Override public int size() { return gif.length; }
    };
    // Tag 0 with an animated factory decodes; the length argument equals the buffer size, and the
    // GIF image keeps the bytes it was given.
    DecodedImage image = new MultiRoleCallback(0, new AnimatedFactoryV2Impl()).decodeAnimated(new EncodedImageData(new PooledRef(buffer), null),
        gif.length, null, new DecodeOptions(Bitmap.Config.ARGB_8888));
    assertArrayEquals(gif, ((GifImage) image.image).data);
  }
}
