package app.messaging

import java.io.Closeable

/**
 * MessageStream is a closeable source that hands a string value to a subscriber callback.
 */
interface MessageStream : Closeable {

    /**
     * subscribe registers the callback that receives the value of this stream
     */
    fun subscribe(dispatcher: (String?) -> Unit)
}
