package articles

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A help center article: its section, title and HTML body.
 */
@Parcelize
data class Article2(
    @SerializedName("id") val id: Long,
    @SerializedName("section_id") val sectionId: Long,
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?
) : Parcelable
