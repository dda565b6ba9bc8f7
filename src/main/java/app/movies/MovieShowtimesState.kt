package app.movies

import com.google.gson.annotations.SerializedName

/**
 * The showtimes of one movie: the movie's details and, per show day, the cinemas showing it with
 * their show times.
 */
class MovieShowtimesState(
    @SerializedName("movie") val movieInfo: MovieInfo? = null,
    @SerializedName("show_days") val showDays: List<ShowDay>? = null
) {
    class MovieInfo(
        @SerializedName("movie_content_id") val movieContentId: String? = null,
        @SerializedName("title") val title: String = "",
        @SerializedName("description") val description: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("release_date") val releaseDate: String? = null,
        @SerializedName("poster_url") val posterUrl: String? = null,
        @SerializedName("trailer_url") val trailerUrl: String? = null,
        @SerializedName("youtube_id") val youtubeId: String? = null,
        @SerializedName("ratings") val ratings: List<Rating>? = null
    ) {
        /** The screen name analytics report for this movie's page. */
        @JvmField
        var screenName: String? = null

        /** Whether the user saved this movie to their list. */
        @SerializedName("is_saved")
        var isSaved: Boolean = false

        /** The screen formats it shows in, e.g. "2D", "IMAX". */
        @SerializedName("screen_types")
        var screenTypes: List<String>? = null

        /** The movie's content id, as analytics reports it. */
        val contentId: String? get() = movieContentId
    }

    /** One site's rating; the "star_rating" entry carries the star value. */
    class Rating(
        @SerializedName("site") val site: String = "",
        @SerializedName("rating") val rating: Float? = null,
        @SerializedName("description") val description: String = ""
    )

    class ShowDay(
        @SerializedName("label") val label: String? = null,
        @SerializedName("timestamp") val timestamp: Long = 0L,
        @SerializedName("is_selected") val isSelected: Boolean = false,
        @SerializedName("cinemas") val cinemas: List<CinemaShow> = emptyList()
    ) {
        /** A cinema's shows on that day; [selected] marks it as picked in the cinema filter. */
        class CinemaShow(
            @SerializedName("id") val id: String? = null,
            @SerializedName("title") val title: String? = null,
            @SerializedName("show_times") val showTimes: List<ShowTime> = emptyList()
        ) {
            @JvmField
            var selected: Boolean = false

            class ShowTime(
                @SerializedName("time") private val time: String? = null,
                @SerializedName("tag") private val tag: String? = null,
                @SerializedName("availability_percent") private val availabilityPercent: Int = 0,
                @SerializedName("book_now") private val bookNow: BookNow = BookNow()
            ) {
                fun time() = time

                fun tag() = tag

                /** How full the show is, 0 to 100; 100 is sold out. */
                fun availabilityPercent() = availabilityPercent

                fun bookNow() = bookNow

                class BookNow(@SerializedName("text") private val text: String? = null) {
                    fun text() = text
                }
            }
        }
    }
}
