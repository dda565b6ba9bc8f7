package app.instrumentation

import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * The payloads waiting in [queueFile], each turned into bytes and back by [converter].
 */
class PayloadQueue<T>(
    val queueFile: QueueFile,
    private val converter: ClickStreamQueue.Converter
) {
    @Throws(IOException::class)
    fun add(payload: T) {
        val bytes = ByteArrayOutputStream()
        converter.write(payload, bytes)
        queueFile.add(bytes.toByteArray())
    }

    /** The [max] oldest payloads, still queued. */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun peek(max: Int): List<T> = queueFile.peek(max).map { converter.read(it) as T }
}
