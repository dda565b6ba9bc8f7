package movies

import com.google.gson.annotations.SerializedName

/** Answer to a movie-preferences update: whether it was saved, and the preferences as stored. */
data class MovieUpdateResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("payload") val payload: MovieDetailsResponse.MovieDetailsPayload? = null
)
