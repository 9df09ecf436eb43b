// Stand-in for androidx.collection's set view over a ScatterSet: entries is the set's storage.
package app.table

class TableOwner(@JvmField val entries: SlotTable)
