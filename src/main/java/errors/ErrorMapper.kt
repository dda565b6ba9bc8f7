package errors

import android.content.Context
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.selfcare.tw.R
import com.google.gson.JsonParser
import retrofit2.HttpException
import java.io.IOException

/**
 * Turns the error of an API call into the [GeneralServiceException] that screens show: the
 * backend's own {"error":{"code","title","message"}} when it sent one, else a network or
 * unknown-error text.
 */
object ErrorMapper {

    @JvmStatic
    @JvmOverloads
    fun map(throwable: Throwable, context: Context? = null): GeneralServiceException {
        if (throwable is GeneralServiceException) return throwable
        if (throwable is HttpException) {
            fromBody(throwable)?.let { return it }
        }
        return if (throwable is IOException) {
            GeneralServiceException(
                -1,
                context?.getString(R.string.dialog_error_title_network),
                null,
                context?.getString(R.string.dialog_error_message_network) ?: throwable.message
            )
        } else {
            GeneralServiceException(
                -1,
                context?.getString(R.string.error),
                null,
                context?.getString(R.string.dialog_error_message_unknown) ?: throwable.message
            )
        }
    }

    private fun fromBody(e: HttpException): GeneralServiceException? = try {
        val body = e.response()?.errorBody()?.string() ?: return null
        val root = JsonParser.parseString(body).asJsonObject
        val error = if (root.has("error") && root.get("error").isJsonObject) root.getAsJsonObject("error") else root
        GeneralServiceException(
            error.get("code")?.takeIf { it.isJsonPrimitive }?.asInt ?: e.code(),
            error.get("title")?.takeIf { it.isJsonPrimitive }?.asString,
            null,
            error.get("message")?.takeIf { it.isJsonPrimitive }?.asString ?: e.message()
        )
    } catch (ignored: RuntimeException) {
        null
    }

    /**
     * The backend error [throwable] carries, or null when it carries none (neither a
     * [GeneralServiceException] nor an HTTP error with an error body). [flags] and [defaults] are
     * the call-site markers of the shrunk callers and change nothing.
     */
    @JvmStatic
    fun parseError(throwable: Throwable, flags: Int, defaults: Int): GeneralServiceException? =
        throwable as? GeneralServiceException ?: (throwable as? HttpException)?.let { fromBody(it) }
}
