/*
 * Checks the removal step run for one scope. Its pass number must equal the scope's token for
 * anything to happen. Then every slot recorded with a different value leaves the scope's slots and
 * the recorder's observation maps, and any derived value among them goes to the scope's listener.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import collection.SlotMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class EntryRemovalActionTest {
  @Test
  public void valuesNotReadInThisPassAreForgotten() {
    EntryTable scope = new EntryTable();
    scope.token = 2;
    scope.slots = new SlotMap();
    List<Object> discarded = new ArrayList<>();
    scope.listener = discarded::add;
    ObservationRecorder recorder = new ObservationRecorder();
    recorder.currentScope = scope;
    DerivedValue derived = new DerivedValue() { };
    List<Object> values = new ArrayList<>(List.of("kept", derived));
    // Twenty integers added to the two values make 22 slots, all recorded against the same scope.
    for (int i = 0; i < 20; i++) {
      values.add(i);
    }
    for (Object value : values) {
      // Comparing by identity works because the list holds the same interned literal; only "kept"
      // is stored with the current token, 2.
      scope.slots.put(value, value == "kept" ? 2 : 1);
      recorder.record(value);
    }
    // Registers derived in derivedObservations so that its removal can be checked.
    recorder.derivedObservations.put(derived, Set.of());

    // Pass 1 does not match the scope's token 2, so nothing is removed and all 22 slots stay.
    new EntryRemovalAction(scope, 1, scope.slots).invoke(recorder);
    assertEquals(22, scope.slots.size());

    // With a matching pass, all 21 slots stored with 1 go, leaving only "kept".
    new EntryRemovalAction(scope, 2, scope.slots).invoke(recorder);
    assertEquals(1, scope.slots.size());
    assertEquals(2, scope.slots.getOrDefault("kept", -1));
    assertEquals(Set.of("kept"), recorder.observations.keySet());
    assertFalse(recorder.derivedObservations.contains(derived));
    // The listener receives only the derived value, not the plain values that were removed.
    assertEquals(List.of(derived), discarded);
    assertTrue(recorder.observations.get("kept").contains(scope));
  }
}
