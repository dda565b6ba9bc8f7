package app.messaging

/**
 * MessageStreamProvider supplies a [MessageStream].
 */
interface MessageStreamProvider {

    /**
     * createStream returns the [MessageStream] to subscribe to
     */
    fun createStream(): MessageStream
}
