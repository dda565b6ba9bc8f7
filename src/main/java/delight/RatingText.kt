package delight

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The delight dialog's texts for one star rating: the body, the button label, and the store URLs
 * the rate button tries in turn.
 */
@Parcelize
data class RatingText(
    @SerializedName("button_text") val buttonText: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("primary_url") val primaryUrl: String? = null,
    @SerializedName("fallback_url") val fallbackUrl: String? = null
) : Parcelable
