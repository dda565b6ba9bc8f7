package app.movies

import com.google.gson.annotations.SerializedName

/** A movie entry tested by ResponseFilter's content variants: its title and the details item it links to. */
data class MovieDetailsViewModel(
    @SerializedName("title") val title: String? = null,
    @SerializedName("details") val details: Details = Details()
) {
    data class Details(@SerializedName("id") val id: String? = null)
}
