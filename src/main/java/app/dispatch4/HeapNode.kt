/*
 * Lets a PriorityHeap store which heap holds a node and its slot.
 */
package app.dispatch4

interface HeapNode {
    fun setHeap(heap: PriorityHeap<*>?)
    fun setIndex(index: Int)
    fun getIndex(): Int
    fun getHeap(): PriorityHeap<*>?
}
