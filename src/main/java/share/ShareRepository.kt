package share

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Loads what a share of an image URL carries when the action gives no text: the image itself,
 * downloaded on the caller's (background) thread.
 */
class ShareRepository(private val client: OkHttpClient = OkHttpClient()) {

    /** One thing to share: the image at [url] with its [mimeType] and [bytes]. */
    class ShareEntity(val url: String, val mimeType: String?, val bytes: ByteArray)

    @Throws(IOException::class)
    fun getShareEntities(url: String): List<ShareEntity> =
        client.newCall(Request.Builder().url(url.trim()).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("No body for $url")
            listOf(ShareEntity(url, body.contentType()?.toString(), body.bytes()))
        }
}
