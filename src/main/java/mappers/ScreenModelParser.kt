package mappers

import app.mapper.ResponseBodyMapper
import com.alsabex.api.model.account.DataScreenPageModel
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response

/** Pairs a screen response's HTTP code with its parsed page (null when not 2xx), with the shared body mapper. */
object ScreenModelParser : Function<Response<ResponseBody>, Pair<Int, DataScreenPageModel>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(response: Response<ResponseBody>) =
        ResponseBodyMapper.CASE_2.apply(response) as Pair<Int, DataScreenPageModel>
}
