/*
 * Base for rewards, holding the type tag under JSON key type.
 */
package reward

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

abstract class Reward (
        @SerializedName("type") private val type: String
): Parcelable
