/*
 * Turns byte arrays into XOR-masked byte arrays with a fixed 64-bit key. Because XOR undoes
 * itself, decode simply calls encode. The same class also implements a payment action that ignores
 * its arguments and is never visible. Its companion holds a shared instance and two index-aligned
 * tables of event parameter names and short codes.
 */
package app.analytics.codec

import app.payment.actions.PaymentAction
import java.nio.ByteBuffer
import io.reactivex.disposables.CompositeDisposable
import app.settings.SettingsHost

open class XorByteCodec : ByteCodec, PaymentAction {

    // XOR is its own inverse, so decoding is the same as encoding
    override fun decode(input: ByteArray): ByteArray
        = encode(input)

    // XORs the data in place with a fixed 64-bit key; a tail shorter than 8 bytes uses the key's upper bytes
    override fun encode(input: ByteArray): ByteArray {
        // wrap shares the input array, so the XOR overwrites the caller's bytes and the returned
        // array is that same array. An empty input skips the loop and comes back unchanged.
        val buffer = ByteBuffer.wrap(input)
        while (buffer.position() != buffer.capacity()) {
            // The mark is taken before each read and reset to after it, so the write lands on the
            // bytes just read.
            buffer.mark()
            if (buffer.remaining() < 8) {
                val get = buffer.get()
                buffer.reset()
                // remaining() is read after reset, so the shift depends on the tail byte's
                // position. For a 10-byte input, index 8 sees remaining 2 and a 48-bit shift, and
                // index 9 sees remaining 1 and a 56-bit shift.
                buffer.put((get.toInt() xor (-7401099684642861145 shr (8 - buffer.remaining()) * 8).toByte().toInt()).toByte())
            } else {
                val get = buffer.getLong()
                buffer.reset()
                buffer.putLong(get xor -7401099684642861145)
            }
        }
        return buffer.array()
    }

    /**
     * Ignores its arguments and always returns false.
     */
    override fun execute(compositeDisposable: CompositeDisposable, settingsHost: SettingsHost)
        = false

    override fun isVisible() = false

    companion object {
        val INSTANCE = XorByteCodec()

        /**
         * Matched by index with PARAM_ABBREVIATIONS, and both hold 15 entries. Since _sno and _sid
         * each appear twice, mapping an abbreviation back to a name is not unique.
         */
        val RESERVED_EVENT_PARAMS = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset",
            "first_open_after_install", "lifetime_user_engagement", "session_user_engagement",
            "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid",
            "session_number", "session_id"
        )

        val PARAM_ABBREVIATIONS = arrayOf(
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte",
            "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"
        )
    }

}
