/*
 * Drives the registry end to end on a real MainActivity. Registering suspends, the waiting
 * callbacks are given the activity, the launcher starts an activity for a result, and the
 * dispatched result reaches the caller's continuation. Settled records whatever each call resumes
 * with, so the test reads suspended results directly without running coroutines.
 */
package app.activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ntssoft.MIG24Driver.MainActivity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultRegistryTest {
  /**
   * The overrides put the input in the intent as "question" and return the "answer" extra only for
   * RESULT_OK; any other result code yields null.
   */
  private static final h7.j_2 ASK = new h7.j_2(0, null) {
    @Override
    public Intent createIntent(Context context, Object input) {
      return new Intent("ask").putExtra("question", (String) input);
    }

    @Override
    public Object parseResult(Object input, int resultCode, Intent data) {
      return resultCode == Activity.RESULT_OK ? data.getStringExtra("answer") : null;
    }
  };

  @Test
  public void aLaunchedContractsResultReachesItsCallback() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The registry gets its activity from a supplier, so it reads the activity when it needs one.
    ActivityResultRegistry registry = new ActivityResultRegistry(() -> activity);
    Settled registered = new Settled();
    // COROUTINE_SUSPENDED means registration did not finish inside the call; the launcher is
    // delivered to registered once the waiting callbacks run.
    assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, registry.launch(ASK, (input, output) -> { }, registered));
    // Expo hands the created activity to each callback that waits for one.
    for (Object waiting : (List<?>) registry.callbacks.Y) {
      ((Wa.b_2) waiting).a(activity);
    }

    Settled answer = new Settled();
    ((RegisteredLauncher) registered.value).launch("why", answer);
    // The Robolectric shadow records the startActivityForResult call, including the request code
    // the registry chose.
    IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals("why", started.intent.getStringExtra("question"));
    // Passing the recorded request code back is what routes this result to the launch that answer
    // is waiting on.
    registry.core.dispatchResult(started.requestCode, Activity.RESULT_OK, new Intent().putExtra("answer", "42"));

    // "42" reaches answer only through parseResult, which needed RESULT_OK.
    assertEquals("42", answer.value);
  }

  private static final class Settled implements Continuation<Object> {
    Object value;

    @Override
    public CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
      value = result;
    }
  }
}
