package app.movies

import com.google.gson.annotations.SerializedName

/**
 * The discover movies page: its sections ("filtered" with a cinema filter, "basic" rows,
 * "featured"), each with its movies.
 */
class CinemaSectionsResponse(
    @SerializedName("sections") val sections: List<CinemaSectionList> = emptyList()
) {
    class CinemaSectionList(
        @SerializedName("cinemas") val cinemas: List<CinemaSection>? = null,
        @SerializedName("movies") val movies: List<Movie>? = null,
        @SerializedName("title") val title: String = "",
        @SerializedName("type") val type: String? = null
    )

    /** A cinema of the filter row; [url] is the section path that lists its movies. */
    class CinemaSection(
        @SerializedName("cinema_id") val cinemaId: String? = null,
        @SerializedName("name") val name: String = "",
        @SerializedName("url") val url: String? = null,
        @SerializedName("is_selected") val isSelected: Boolean = false
    )

    /** A movie of a section, with its next shows at [cinemaName]; [selected] marks it saved. */
    class Movie(
        @SerializedName("content_id") val contentId: String? = null,
        @SerializedName("movie_name") val movieName: String? = null,
        @SerializedName("cinema_id") val cinemaId: String? = null,
        @SerializedName("cinema_name") val cinemaName: String? = null,
        @SerializedName("poster_url") val posterUrl: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("screen_types") val screenTypes: List<String>? = null,
        @SerializedName("tags") val tags: List<String>? = null,
        @SerializedName("ratings") val ratings: List<Rating>? = null,
        @SerializedName("shows") val shows: List<Show>? = null,
        @SerializedName("is_selected") var selected: Boolean = false
    ) {
        class Rating(
            @SerializedName("type") val type: String? = null,
            @SerializedName("value") val value: Float = 0f
        )

        /** [time] in epoch seconds; [showTime] its display text. */
        class Show(
            @SerializedName("time") val time: Long = 0L,
            @SerializedName("show_time") val showTime: String? = null,
            @SerializedName("occupancy_percentage") val occupancyPercentage: Int = 0
        )
    }
}
