package app.stream

/** Receives the items a stream step hands on, one at a time. */
fun interface ItemEmitter {
    fun emit(item: Any?)
}
