/*
 * Prunes stale entries from a slot map after an observation pass: entries whose recorded token
 * differs from the current one are removed from the map and from the recorder's observation sets.
 * It acts only when the table still holds the token and slot map this action was built with, and
 * only for ObservationRecorder targets; in every other case it returns Unit and changes nothing.
 */
package app.callbacks;

import collection.EntryListener;
import collection.SlotMap;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import util.CacheOps;

public final class EntryRemovalAction implements Function1 {

    public final EntryTable table;

    /**
     * Token of the pass being finished; slots holding a different value are treated as stale.
     */
    public final int token;

    public final SlotMap slots;

    public EntryRemovalAction(EntryTable entryTable, int token, SlotMap slotMap) {
        this.table = entryTable;
        this.token = token;
        this.slots = slotMap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ObservationTarget target = (ObservationTarget) obj;
        EntryTable entryTable = this.table;
        // A changed token or a replaced slot map means a newer pass owns the table, so this action
        // leaves it alone.
        if (entryTable.token == this.token) {
            SlotMap slotMap = this.slots;
            if (Intrinsics.areEqual(slotMap, entryTable.slots)) {
                if (target instanceof ObservationRecorder) {
                    long[] metadata = slotMap.metadata;
                    // Groups run from 0 to metadata length minus 2; with fewer than two words
                    // nothing is scanned.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        // Each metadata word holds eight control bytes; a byte below 0x80 marks a filled slot.
                        while (true) {
                            long word = metadata[group];
                            // The bit test against the constant lets a whole word be skipped in
                            // one step; otherwise its bytes are examined one at a time, shifting
                            // right by eight per slot.
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Gives 8 for each group before the last and 7 for the last: at
                                // group 1 of lastGroup 3 the difference is -2, its complement 1,
                                // shifted 0; at group 3 it is 0, complement -1, shifted 1.
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((word & 255) < 128) {
                                        // Group 2, slot 3 gives index 19 into keys and values.
                                        int index = (group << 3) + slot;
                                        Object key = slotMap.keys[index];
                                        boolean remove = slotMap.values[index] != this.token;
                                        if (remove) {
                                            ObservationRecorder recorder = (ObservationRecorder) target;
                                            CacheOps.removeValue(recorder.observations, key, entryTable);
                                            // A derived key leaves derivedObservations only when
                                            // observations no longer holds it, and the table's
                                            // listener, if any, is told to discard it either way.
                                            if (key instanceof DerivedValue) {
                                                DerivedValue derived = (DerivedValue) key;
                                                if (!recorder.observations.contains(derived)) {
                                                    CacheOps.removeKey(recorder.derivedObservations, derived);
                                                }
                                                EntryListener entryListener = entryTable.listener;
                                                if (entryListener != null) {
                                                    entryListener.discard(key);
                                                }
                                            }
                                        }
                                        if (remove) {
                                            slotMap.removeAt(index);
                                        }
                                    }
                                    word >>= 8;
                                }
                                // A last group scanned in part ends the loop right after its
                                // slots.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
