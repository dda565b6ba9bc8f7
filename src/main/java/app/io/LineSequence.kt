/*
 * Exposes a BufferedReader's lines as a lazy Sequence whose iterators read one line ahead. Every
 * iterator shares the same reader, so lines taken by one are gone for the others.
 */
package app.io

import kotlin.sequences.Sequence
import java.io.BufferedReader
import java.util.NoSuchElementException

class LineSequence(val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = LineIterator()

    private inner class LineIterator : Iterator<String> {
        private var nextLine: String? = null
        private var endReached = false

        override fun hasNext(): Boolean {
            // Reads only when no line is buffered, so repeated hasNext calls skip nothing. Once
            // readLine gives null, the reader is never read again.
            if (nextLine == null && !endReached) {
                nextLine = reader.readLine()
                if (nextLine == null)
                    endReached = true
            }
            return nextLine != null
        }

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val result = nextLine!!
            nextLine = null
            return result
        }
    }
}
