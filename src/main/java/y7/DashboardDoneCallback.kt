package y7

import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DashboardResponse
import okhttp3.ResponseBody
import retrofit2.Response

/** Receives the outcome of one dashboard request. */
interface DashboardDoneCallback {
    /** The dashboard was loaded and parsed. */
    fun onSuccess(response: DashboardResponse)

    /** The server answered with an error status or a body that is not a dashboard. */
    fun onFailure(response: Response<ResponseBody>)

    /** The request could not be built or sent. */
    fun onError(throwable: Throwable)
}
