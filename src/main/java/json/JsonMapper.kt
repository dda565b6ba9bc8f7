package json

import io.reactivex.functions.Function
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

/** Reads raw JSON answers into [JSONObject]s. */
object JsonMapper {
    /** A 2xx answer's body as a JSON object (empty without a body); any other status fails. */
    @JvmField
    val JSON_MAPPER = Function<Response<ResponseBody>, JSONObject> {
        if (!it.isSuccessful) throw HttpException(it)
        JSONObject(it.body()?.string() ?: "{}")
    }
}
