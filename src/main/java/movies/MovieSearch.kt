package movies

import com.google.gson.annotations.SerializedName

/** Results of a movie search. */
data class MovieSearch(
    @SerializedName("results") val results: List<MovieSearchItem>? = null
) {
    /** One film found: its title, poster and, when it has one, its rating among [attributes]. */
    data class MovieSearchItem(
        @SerializedName("title") val title: String? = null,
        @SerializedName("poster_url") val posterUrl: String? = null,
        @SerializedName("has_rating") val hasRating: Boolean? = null,
        @SerializedName("attributes") val attributes: List<Attribute>? = null,
        @SerializedName("movie_id") val movieId: String? = null
    ) {
        /** The name the movie screens are opened with. */
        val movieName: String? get() = title

        /** The movie's content id, as analytics reports it. */
        val contentId: String? get() = movieId
    }

    /** A named value of a film, e.g. "star_rating". */
    data class Attribute(
        @SerializedName("key") val key: String? = null,
        @SerializedName("value") val value: Float? = null
    )
}
