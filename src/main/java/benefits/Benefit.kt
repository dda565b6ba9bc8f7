package benefits

import android.os.Parcelable
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A loyalty reward a challenge can grant: shown on the roulette wheel and in the claim dialog.
 */
@Parcelize
data class Benefit(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("localized_title") val localizedTitle: String?,
        @SerializedName("message") val message: String,
        @SerializedName("footer") val footer: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("action") val action: Action?
) : Parcelable
