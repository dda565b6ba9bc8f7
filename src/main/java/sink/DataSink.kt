package sink

import okio.BufferedSink
import java.io.IOException

/**
 * Where a cache entry is written: big-endian shorts and longs, then raw bytes, onto an okio sink
 * (the layout CacheEntryReader reads back).
 */
class DataSink(private val sink: BufferedSink) {

    @Throws(IOException::class)
    fun writeShort(value: Int) {
        sink.writeShort(value)
    }

    @Throws(IOException::class)
    fun writeLong(value: Long) {
        sink.writeLong(value)
    }

    @Throws(IOException::class)
    fun write(bytes: ByteArray) {
        sink.write(bytes)
    }
}
