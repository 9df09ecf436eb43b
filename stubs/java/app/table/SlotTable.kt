// Stand-in for androidx.collection's ScatterSet storage: elements by slot, and metadata words of 8
// status bytes each (a byte below 0x80 marks an occupied slot).
package app.table

class SlotTable(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)
