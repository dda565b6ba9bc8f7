/*
 * Reacts to a tap on a cinema filter entry and takes one of two paths, chosen by whether the
 * tapped entry's cinemaId is "nearby". A nearby entry needs location. If location is off, the
 * fragment's listener opens another tab. If permission is missing, the section name is parked on
 * the fragment and permission is requested. Otherwise the fragment fetches the location and loads.
 * Any other entry has its URL split into a section path and a cinema query parameter, which drive
 * a movie reload and a click-tracking event. Both paths end by scrolling the filter row to the
 * tapped position.
 */
package app.observer

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import androidx.core.content.ContextCompat
import com.alsabex.selfcare.discover.movies.MoviesDiscoverFragment
import com.alsabex.selfcare.discover.movies.filter.FilterRadioGroup
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.internal.LinkedTreeMap
import kotlin.Pair
import app.movies.CinemaSectionsResponse.CinemaSectionList

class CinemaFilterListener(
    private val fragment: MoviesDiscoverFragment,
    private val sectionListener: CinemaSectionList
) : FilterRadioGroup.OnFilterSelectedListener {
    override fun onFilterSelected(position: Int, filter: String) {
        // Kotlin's String?.equals returns false for a null receiver here, so a missing movie list
        // or entry falls through to the URL branch.
        if (fragment.movies?.get(position)?.cinemaId.equals("nearby", ignoreCase = true)) {
            val sectionName = fragment.movies?.get(position)?.url
            val context = fragment.context
            // With no attached context nothing is loaded, and only the final scroll runs.
            if (context != null) {
                // Either the network or the GPS provider must be on, and any exception from the
                // location service counts as off.
                val isLocationEnabled = try {
                    val lm = fragment.context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                    lm != null && (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || lm.isProviderEnabled(
                        LocationManager.GPS_PROVIDER
                    ))
                } catch (ex: Exception) {
                    false
                }

                if (!isLocationEnabled) {
                    fragment.listener?.createFragmentForTab(10041, false)
                } else {
                    val fine = ContextCompat.checkSelfPermission(
                        context, Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    val coarse = ContextCompat.checkSelfPermission(
                        context, Manifest.permission.ACCESS_COARSE_LOCATION
                    )

                    // Either fine or coarse permission is enough; the request goes out only when
                    // both are denied.
                    if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Stored on the fragment because the section name is not carried through
                        // requestPermissions, which answers asynchronously.
                        fragment.pendingSectionName = sectionName

                        fragment.requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            1002
                        )
                    } else {
                        fragment.requestLocationAndLoad(sectionName)
                    }
                }
            }
        } else {
            val url = fragment.movies?.get(position)?.url
            val uri = Uri.parse(url)
            val cinemaId = uri?.getQueryParameter("cinema")
            // Takes the fourth '/'-separated piece, and the leading '/' makes the first piece
            // empty. Example: "/api/movies/42" splits into "", "api", "movies", "42", so
            // loadMovies gets "/42". The path must have at least four pieces for get(3).
            val sectionId = uri?.path?.split("/")?.get(3)

            // The refresh indicator is switched on before the reload is requested.
            fragment.setRefreshIndicator(true)
            fragment.viewModel.loadMovies("/$sectionId", cinemaId)

            // JSON form of the tracked properties
            val sectionJson = LinkedTreeMap<String, JsonElement>()
            val sectionName = sectionListener.title
            sectionJson["sectionName"] = if (sectionName == null) JsonNull.INSTANCE else JsonPrimitive(sectionName)
            val cinemaJson = LinkedTreeMap<String, JsonElement>()
            val selectedCinemaId = fragment.movies?.get(position)?.cinemaId
            cinemaJson["cinemaId"] = if (selectedCinemaId == null) JsonNull.INSTANCE else JsonPrimitive(selectedCinemaId)

            // Tracking receives the raw title and cinemaId, and either of them may be null.
            fragment.trackClick(
                "192d6b0d-da56-4a30-8c08-e79615d3df92", mapOf(
                    Pair("sectionName", sectionListener.title), Pair(
                        "cinemaId", fragment.movies?.get(position)?.cinemaId
                    )
                )
            )
        }
        // This runs on both branches, including the nearby branch when there is no context.
        fragment.cinemaFilter.smoothScrollToPosition(position)
    }
}
