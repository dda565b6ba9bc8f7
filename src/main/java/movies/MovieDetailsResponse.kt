package movies

import com.google.gson.annotations.SerializedName

/** The user's saved movie preferences: the genres and cinemas they follow. */
data class MovieDetailsResponse(
    @SerializedName("payload") val payload: Payload? = null
) {
    /** Also the body that updates the preferences. */
    data class Payload(
        @SerializedName("genres") val genres: List<String>? = null,
        @SerializedName("cinemas") val cinemas: List<String>? = null
    )
}
