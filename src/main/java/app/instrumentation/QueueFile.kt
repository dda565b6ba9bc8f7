package app.instrumentation

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * A FIFO queue of byte arrays in one file, for the instrumentation payloads that wait to be sent.
 *
 * The file starts with a 32-byte header: version marker (int, -2147483647), file length (long),
 * element count (int), position of the first element (long) and of the last (long). Elements lie
 * one after another, each a 4-byte length and its bytes. The file grows by doubling; space freed
 * at the head is reclaimed when the file would otherwise grow. With [zero], removed bytes are
 * overwritten with zeros.
 */
class QueueFile(
    private val file: File,
    private val raf: RandomAccessFile,
    private val zero: Boolean,
    forceLegacy: Boolean
) {
    var elementCount = 0
        private set
    private var fileLength = 0L
    private var first = 0L
    private var last = 0L

    init {
        if (forceLegacy) throw IOException("Legacy queue files are not supported: $file")
        raf.seek(0)
        if (raf.readInt() != VERSIONED) throw IOException("Unknown queue file header: $file")
        fileLength = raf.readLong()
        elementCount = raf.readInt()
        first = raf.readLong()
        last = raf.readLong()
        if (fileLength > raf.length()) throw IOException("Queue file is truncated: $file")
    }

    /** Adds [data] at the tail. */
    @Throws(IOException::class)
    fun add(data: ByteArray) {
        var end = if (elementCount == 0) HEADER else last + 4 + lengthAt(last)
        val needed = 4L + data.size
        if (end + needed > fileLength && first > HEADER) {
            end = compact(end)
        }
        while (end + needed > fileLength) {
            fileLength *= 2
            raf.setLength(fileLength)
        }
        raf.seek(end)
        raf.writeInt(data.size)
        raf.write(data)
        if (elementCount == 0) first = end
        last = end
        elementCount++
        writeHeader()
    }

    /** The first [max] elements, oldest first; the queue is left as it is. */
    @Throws(IOException::class)
    fun peek(max: Int): List<ByteArray> {
        val out = ArrayList<ByteArray>()
        var pos = first
        for (i in 0 until minOf(max, elementCount)) {
            val length = lengthAt(pos)
            val bytes = ByteArray(length)
            raf.seek(pos + 4)
            raf.readFully(bytes)
            out.add(bytes)
            pos += 4 + length
        }
        return out
    }

    /** Removes the [n] oldest elements. */
    @Throws(IOException::class)
    fun remove(n: Int) {
        require(n in 0..elementCount) { "Cannot remove $n of $elementCount elements" }
        if (n == 0) return
        var pos = first
        repeat(n) { pos += 4 + lengthAt(pos) }
        if (zero) {
            raf.seek(first)
            raf.write(ByteArray((pos - first).toInt()))
        }
        elementCount -= n
        if (elementCount == 0) {
            first = 0
            last = 0
        } else {
            first = pos
        }
        writeHeader()
    }

    private fun lengthAt(pos: Long): Int {
        raf.seek(pos)
        return raf.readInt()
    }

    /** Moves the elements to just after the header; returns the new end of the data. */
    private fun compact(end: Long): Long {
        val bytes = ByteArray((end - first).toInt())
        raf.seek(first)
        raf.readFully(bytes)
        raf.seek(HEADER)
        raf.write(bytes)
        last = last - first + HEADER
        first = HEADER
        return HEADER + bytes.size
    }

    private fun writeHeader() {
        raf.seek(0)
        raf.writeInt(VERSIONED)
        raf.writeLong(fileLength)
        raf.writeInt(elementCount)
        raf.writeLong(first)
        raf.writeLong(last)
    }

    companion object {
        private const val VERSIONED = -2147483647
        private const val HEADER = 32L
    }
}
