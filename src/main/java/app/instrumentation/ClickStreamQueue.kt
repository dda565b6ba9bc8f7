package app.instrumentation

import java.io.OutputStream

/**
 * The on-disk click-stream queue's element format.
 */
interface ClickStreamQueue {

    /**
     * Turns one queue element into bytes and back; read gets exactly the bytes write produced.
     */
    interface Converter {
        fun read(source: ByteArray): Any?

        fun write(value: Any?, sink: OutputStream)
    }
}
