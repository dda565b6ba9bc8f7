package movies

import com.google.gson.annotations.SerializedName

/** The user's saved movie preferences: the names of the cinemas they follow. */
data class MovieDetailsResponse(
    @SerializedName("payload") val payload: MovieDetailsPayload? = null
) {
    /** Also the body that updates the preferences. */
    data class MovieDetailsPayload(
        @SerializedName("cast") val cast: MovieDetailsCast? = null
    ) {
        data class MovieDetailsCast(
            @SerializedName("names") val names: MutableList<String>? = null
        )
    }
}
