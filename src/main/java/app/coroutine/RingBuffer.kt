/*
 * Holds head and tail indices, both starting at zero, plus a lateinit buffer.
 */
package app.coroutine

public abstract class RingBuffer<S : Recyclable<*>> {
    @JvmField
    public var head = 0

    @JvmField
    public var tail = 0

    public lateinit var buffer: Array<S?>
}
