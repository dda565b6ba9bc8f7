package rxcompose

import com.alsabex.selfcare.repo.network.BaseResponse
import io.reactivex.Single
import io.reactivex.SingleTransformer

/**
 * Unwraps the backend envelope: a response with code 0 and a result gives the result; any other
 * response fails with the code.
 */
fun <T> requestTransformer(): SingleTransformer<BaseResponse<T>, T> = SingleTransformer { upstream ->
    upstream.flatMap { response ->
        val result = response.getResult()
        if (response.getCode() == 0 && result != null) Single.just(result)
        else Single.error(IllegalStateException("request failed with code ${response.getCode()}"))
    }
}
