/*
 * OptionCallback, built with 0 to add or 1 to clear capture request options, settles completers
 * against a shared ControlState. Both executors run tasks inline, so every step finishes inside
 * attachCompleter and the state can be checked right after.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import camera2.CameraControlImpl;
import cameracore.ControlException;
import executors.SequentialExecutor;
import futures.Completer;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionCallbackTest {
  private final ControlState state = new ControlState(new CameraControlImpl(Runnable::run), new SequentialExecutor(Runnable::run));

  @Test
  public void addedOptionsCompleteOnceTheActiveCameraIsUpdated() throws Exception {
    state.active = true;
    Completer completer = new Completer();
    // attachCompleter returns a tag naming the operation.
    assertEquals("addCaptureRequestOptions", new OptionCallback(state, 0).attachCompleter(completer));
    // With the camera active, the add completes with null at once and leaves no pending completer
    // and no update in progress.
    assertNull(completer.future.get());
    assertNull(state.completer);
    assertFalse(state.updating);
  }

  @Test
  public void clearingBeforeTheCameraIsActiveFailsTheEarlierAddAndWaits() {
    Completer added = new Completer();
    Completer cleared = new Completer();
    // While the camera is inactive, the add's future stays pending.
    new OptionCallback(state, 0).attachCompleter(added);
    assertEquals("clearCaptureRequestOptions", new OptionCallback(state, 1).attachCompleter(cleared));

    // The later clear fails the earlier add with a ControlException, wrapped by the future in
    // ExecutionException.
    ExecutionException failure = assertThrows(ExecutionException.class, () -> added.future.get());
    assertTrue(failure.getCause() instanceof ControlException);
    // The clear becomes the pending completer, unfinished and marked as updating.
    assertEquals(cleared, state.completer);
    assertFalse(cleared.future.isDone());
    assertTrue(state.updating);
  }
}
