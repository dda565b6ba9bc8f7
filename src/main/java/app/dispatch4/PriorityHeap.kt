/*
 * Keeps an array-backed binary min-heap ordered by the nodes' compareTo, and tells each node its
 * current heap and index so removeAt can take it out of the middle. insert appends and sifts up.
 * removeAt swaps the target with the last node and moves it up or down. swap keeps every moved
 * node's index in step with the array. Only poll is synchronized.
 */
package app.dispatch4

/**
 * Binary min-heap whose nodes keep track of their own position.
 */
open class PriorityHeap<T>
        where T : HeapNode, T : Comparable<T> {
    @JvmField
    var heap: Array<T?>? = null

    @Volatile
    private var size = 0

    fun insert(node: T) {
        val task = node
        task.setHeap(this)
        var heap = this.heap
        // The array starts at 4 slots and doubles when full, so a 5th insert grows it from 4 to 8.
        if (heap == null) {
            @Suppress("UNCHECKED_CAST")
            heap = arrayOfNulls<HeapNode>(4) as Array<T?>
            this.heap = heap
        } else if (size >= heap.size) {
            heap = heap.copyOf(size * 2)
            this.heap = heap
        }
        val index = size++
        heap[index] = node
        task.setIndex(index)
        siftUp(index)
    }

    /**
     * Slot 0 holds the smallest node, and it is null when the heap is empty because removed slots
     * are cleared.
     */
    fun peek(): T? = heap?.get(0)

    fun isEmpty(): Boolean = size == 0

    fun removeAt(index: Int): T {
        var position = index
        val heap = heap!!
        // The index must be below size. After the decrement, size points at the last node, and
        // when that is the target no sifting is needed.
        size--
        if (position < size) {
            swap(position, size)
            val parent = (position - 1) / 2
            // If the node moved in is smaller than its parent it only needs to rise; otherwise it
            // sinks below the smaller of its children.
            if (position > 0 && heap[position]!! < heap[parent]!!) {
                swap(position, parent)
                siftUp(parent)
            } else {
                while (true) {
                    var smallest = position * 2 + 1
                    if (smallest >= size) break
                    val heapRef = this.heap!!
                    if (smallest + 1 < size && heapRef[smallest + 1]!! < heapRef[smallest]!!) {
                        smallest++
                    }
                    if (heapRef[position]!! <= heapRef[smallest]!!) break

                    swap(position, smallest)
                    position = smallest
                }
            }
        }
        // After the swaps the removed node sits at index size, and it is detached by setting its
        // heap to null and its index to -1.
        val result = heap[size]!!
        result.setHeap(null)
        result.setIndex(-1)
        heap[size] = null
        return result
    }

    @Synchronized
    fun poll(): T? = if (size > 0) removeAt(0) else null

    fun siftUp(index: Int) {
        var position = index
        while (position > 0) {
            // Indexes 5 and 6 both give parent 2.
            val parentIndex = (position - 1) / 2
            val heapRef = heap!!
            if (heapRef[parentIndex]!! > heapRef[position]!!) {
                swap(position, parentIndex)
                position = parentIndex
            } else {
                break
            }
        }
    }

    fun swap(i: Int, j: Int) {
        val heapRef = heap!!
        val iNode = heapRef[j]!!
        val jNode = heapRef[i]!!
        heapRef[i] = iNode
        heapRef[j] = jNode
        iNode.setIndex(i)
        jNode.setIndex(j)
    }
}
