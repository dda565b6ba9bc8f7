/*
 * Reports the movie details screen on two paths. A view goes to Instrumentation.trackResource with
 * the caller's legacy tags and to ClevertapUtils with the type, name and id. A click goes only to
 * Instrumentation.record under the caller's uuid. The Context is used only to resolve the detail
 * view's name for the click's parent list.
 */
package discover.tracking

import android.content.Context
import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.selfcare.tw.R

class MovieDetailsTrackerImpl(private val context: Context) : MovieDetailsTracker {
    override fun trackMovieDetailsView(id: String, type: String?, name: String, legacyTags: Map<String, String?>?) {
        Instrumentation.trackResource(
            R.string.view_discover_movies_detail,
            ViewIdentifierType.movieDetails,
            UserAction.viewLoaded,
            null,
            null,
            legacyTags
        )

        ClevertapUtils.trackItemView(
            Item.DiscoverMovieDetails,
            Owner.Ecosystem,
            mapOf(
                "Movie Type" to type,
                "Movie Name" to name,
                "Movie Id" to id
            )
        )
    }

    /**
     * uuid is used directly as the event name, and params is passed through unchanged.
     */
    override fun trackMovieClick(uuid: String, params: Any?) {
        Instrumentation.record(
            uuid,
            ViewIdentifierType.movieDetails,
            null,
            UserAction.click,
            listOf(context.getString(R.string.view_discover_movies_detail)),
            params
        )
    }
}
