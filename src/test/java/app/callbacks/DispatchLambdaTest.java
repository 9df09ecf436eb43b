/*
 * DispatchLambda takes a number that selects one of several unrelated behaviors and an object to
 * capture, and invoke runs that behavior on its argument. The tests cover printing collection
 * elements and map entries, shutting down a recomposer, cleaning up the day sets kept in
 * preferences, rendering type projections and settling a location promise. Each test checks only
 * state it can see: returned strings, job and phase fields, preference contents or promise
 * outcomes.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesFactory;
import androidx.datastore.preferences.core.PreferencesKeys;

import exceptions.CodedException;

import expo.modules.location.records.LocationResponse;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jvm.TypeNameRenderer;

import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.PrefsStore;

import promises.PromiseHandle;

import reflect.TypeProjection;
import reflect.Variance;

@RunWith(RobolectricTestRunner.class)
public class DispatchLambdaTest {
  @Test
  public void selfContainingCollectionAndMapPrintAPlaceholder() {
    // An empty collection; only its identity matters, because the printer compares each element
    // with it.
    AbstractCollection<Object> list = new AbstractCollection<Object>() {
      @Override public int getSize() { return 0; }
      @Override public Iterator<Object> iterator() { return List.of().iterator(); }
    };
    // An element that is the collection itself prints as a placeholder instead of recursing; any
    // other element prints through toString, so 7 gives "7".
    assertEquals("(this Collection)", new DispatchLambda(5, list).invoke(list));
    assertEquals("7", new DispatchLambda(5, list).invoke(7));
    AbstractMap<Object, Object> map = new AbstractMap<Object, Object>() {
      @Override public Set<Map.Entry<Object, Object>> getEntries() { return Set.of(); }
    };
    // In a map entry, the placeholder replaces whichever side is the map itself: key, or value on
    // the next line.
    assertEquals("(this Map)=1", new DispatchLambda(6, map).invoke(new SimpleEntry<>(map, 1)));
    assertEquals("k=(this Map)", new DispatchLambda(6, map).invoke(new SimpleEntry<>("k", map)));
  }

  @Test
  public void recomposerShutsDownAfterItsEffectJobOrAtOnce() {
    RuntimeException error = new RuntimeException("boom");
    RecomposerCore recomposer = new RecomposerCore();
    Job effects = JobKt.Job(null);
    recomposer.effectJob = effects;
    recomposer.runnerJob = JobKt.Job(null);
    // With an effect job present, invoke cancels that job, drops the runner job, moves the phase
    // to ShutDown and keeps the given error as the close cause.
    new DispatchLambda(1, recomposer).invoke(error);
    assertTrue(effects.isCancelled());
    assertNull(recomposer.runnerJob);
    assertEquals(RecomposerPhase.ShutDown, recomposer.phase.value);
    assertSame(error, recomposer.closeCause);

    RecomposerCore idle = new RecomposerCore();
    // With no effect job, the shutdown happens at once, and the close cause is a new exception
    // that wraps the given error.
    new DispatchLambda(1, idle).invoke(error);
    assertEquals(RecomposerPhase.ShutDown, idle.phase.value);
    assertEquals("Recomposer effect job completed", idle.closeCause.getMessage());
    assertSame(error, idle.closeCause.getCause());
  }

  @Test
  public void heartbeatCleanUpKeepsOnlyTodayAndCountsIt() {
    PrefsStore store = new PrefsStore("ua");
    // keyFor turns the current time into the day string stored as a set entry, so the test knows
    // which entry counts as today.
    String today = store.keyFor(System.currentTimeMillis());
    MutablePreferences prefs = PreferencesFactory.createMutable();
    // The "ua" set holds an older day and today; the "old" set holds only the older day.
    prefs.set(PreferencesKeys.stringSetKey("ua"), Set.of("2020-01-01", today));
    prefs.set(PreferencesKeys.stringSetKey("old"), Set.of("2020-01-01"));
    // Cleanup keeps only today in "ua", removes "old", whose only day is not today, and stores the
    // number of entries kept, 1, under countKey.
    new DispatchLambda(7, store).invoke(prefs);
    assertEquals(Set.of(today), prefs.get(PreferencesKeys.stringSetKey("ua")));
    assertFalse(prefs.contains(PreferencesKeys.stringSetKey("old")));
    assertEquals(1L, prefs.get(PrefsStore.countKey));

    // Records the given day as the current key and adds it to "ua", which then holds today and
    // that day.
    new ResultHandler(store, 3, "2020-01-02").invoke(prefs);
    assertEquals("2020-01-02", prefs.get(PrefsStore.currentKey));
    assertEquals(Set.of(today, "2020-01-02"), prefs.get(PreferencesKeys.stringSetKey("ua")));

    MutablePreferences stale = PreferencesFactory.createMutable();
    stale.set(PreferencesKeys.stringSetKey("ua"), Set.of("2020-01-01"));
    stale.set(PrefsStore.countKey, 3L);
    // When no entry is today, every key goes, the stored count included, leaving the preferences
    // empty.
    new DispatchLambda(7, store).invoke(stale);
    assertTrue(stale.asMap().isEmpty());
  }

  @Test
  public void typeProjectionsRenderWithTheirVariance() {
    // Rendering needs no captured object, so null is passed.
    DispatchLambda render = new DispatchLambda(12, null);
    TypeNameRenderer string = new TypeNameRenderer(String.class, true);
    // No variance renders as the star. INVARIANT adds no prefix and IN adds "in ". A renderer
    // built with true ends the name in "?".
    assertEquals("*", render.invoke(new TypeProjection(null, string)));
    assertEquals("java.lang.String?", render.invoke(new TypeProjection(Variance.INVARIANT, string)));
    assertEquals("in java.lang.String?", render.invoke(new TypeProjection(Variance.IN, string)));
    // The anonymous descriptor's rendered name is not fixed, so only the "out " prefix is checked.
    assertTrue(((String) render.invoke(new TypeProjection(Variance.OUT, new reflect.TypeDescriptor() { }))).startsWith("out "));
  }

  @Test
  public void locationSettlesThePromise() {
    List<Object> settled = new ArrayList<>();
    PromiseHandle promise = new PromiseHandle() {
      @Override public void resolve(Object value) { settled.add(value); }
      @Override public void reject(CodedException error) { settled.add(error); }
    };
    // A null location rejects with a CodedException whose code is 21; the real location below
    // resolves with a LocationResponse that carries its latitude.
    new DispatchLambda(22, promise).invoke(null);
    Location location = new Location("gps");
    location.setLatitude(55.75);
    new DispatchLambda(22, promise).invoke(location);
    assertEquals(21, ((CodedException) settled.get(0)).code);
    assertEquals(55.75, ((LocationResponse) settled.get(1)).latitude, 0);
  }
}
