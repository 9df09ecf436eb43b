/*
 * Lazily yields each occupied slot's element from the owner's table, scanning the metadata one
 * 64-bit group at a time with one status byte per slot.
 */
package app.table

import kotlin.sequences.SequenceScope

class TableEntryCollector(private val owner: TableOwner) {
    suspend fun SequenceScope<Any?>.collectAll() {
        val table = owner.entries
        val slots = table.elements
        val metadata = table.metadata
        val groupEnd = metadata.size - 2
        // Fewer than two metadata words make groupEnd negative and give an empty sequence.
        if (groupEnd < 0) return

        var group = 0
        while (true) {
            var statuses = metadata[group]
            // skips groups in which no slot is occupied
            if ((statuses.inv() shl 7 and statuses and -9187201950435737472L) != -9187201950435737472L) {
                // the last group holds 7 slots, every other group 8
                val limit = 8 - ((group - groupEnd).inv() ushr 31)
                for (i in 0 until limit) {
                    // A status byte below 128 marks the slot as occupied; its index is group*8 +
                    // i, so slot 3 of group 2 is index 19.
                    if ((statuses and 255L) < 128L) {
                        val index = (group shl 3) + i
                        yield(slots[index])
                    }
                    statuses = statuses shr 8
                }
                if (limit != 8) return
            }
            if (group == groupEnd) return
            group++
        }
    }
}
