package app.messaging

import androidx.appcompat.app.AppCompatActivity

/**
 * EmptyMessageStream is a [MessageStream] with no value: a subscriber is called with null at once
 */
class EmptyMessageStream(host: AppCompatActivity, topic: String) : MessageStream {

    /**
     * The callback runs synchronously, before subscribe returns.
     */
    override fun subscribe(dispatcher: (String?) -> Unit) {
        dispatcher(null)
    }

    /**
     * There is nothing to release.
     */
    override fun close() {
    }
}
