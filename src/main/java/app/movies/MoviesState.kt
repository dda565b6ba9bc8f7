package app.movies

import com.google.gson.annotations.SerializedName

/**
 * The cinemas the user can follow, as the movies onboarding screen receives them; each is marked
 * when the user follows it.
 */
class MoviesState(
    @SerializedName("cinemas") val cinemas: List<CinemaSectionsResponse.CinemaSection> = emptyList()
)
