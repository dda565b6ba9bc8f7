package reward

import android.os.Parcelable
import ew.b_2

/**
 * Serialized discriminator; each subclass fixes it, such as DIRECT or SPIN.
 */
abstract class Reward (
        @b_2("type") private val type: String
): Parcelable
