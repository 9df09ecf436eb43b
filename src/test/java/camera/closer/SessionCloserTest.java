/*
 * Checks SessionCloser.closeQuietly: a closeable is closed exactly once, null is ignored, and a
 * checked close failure comes back wrapped in a RuntimeException whose cause is the original
 * exception.
 */
package camera.closer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionCloserTest {
  @Test
  public void closesEachCloseableOnceAndSkipsNull() {
    AtomicInteger closes = new AtomicInteger();
    // The method reference is the closeable's close, so each close bumps the counter.
    SessionCloser.closeQuietly(closes::incrementAndGet);
    SessionCloser.closeQuietly(null);
    assertEquals(1, closes.get());
  }

  @Test
  public void checkedCloseFailureIsRethrownUnchecked() {
    IOException failure = new IOException("disk gone");
    RuntimeException thrown = assertThrows(RuntimeException.class, () -> SessionCloser.closeQuietly(() -> {
      throw failure;
    }));
    assertSame(failure, thrown.getCause());
  }
}
