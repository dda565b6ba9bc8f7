package feedmapping

import com.alsabex.selfcare.discover.data.FeedPage
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.functions.Function
import org.koin.java.KoinJavaComponent

/**
 * Reads a discover feed response into a [FeedPage] with the app's Gson, whose discover factory
 * drops sections of unknown types.
 */
class FeedResponseMapper : Function<JsonObject, FeedPage> {
    private val gson: Gson by lazy { KoinJavaComponent.get(Gson::class.java) }

    override fun apply(response: JsonObject): FeedPage = gson.fromJson(response, FeedPage::class.java)
}
