package transformers

import app.rx.mappers.ResponseMapper
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * Reads a plans answer into its "plans" array (empty when absent); a failed answer fails the
 * stream with the backend's error, as ResponseMapper reads it.
 */
object PlansDataCombiner : SingleTransformer<Response<ResponseBody>, JSONArray> {
    override fun apply(upstream: Single<Response<ResponseBody>>): SingleSource<JSONArray> =
        upstream.map(ResponseMapper.errorBodyToJsonMapper).map { (it as JSONObject).optJSONArray("plans") ?: JSONArray() }
}
