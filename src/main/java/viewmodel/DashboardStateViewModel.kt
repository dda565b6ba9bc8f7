package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api2.DashboardGraphApi
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.dashboard.telco.repo.Result
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DashboardResponse
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okio.buffer
import okio.source

/**
 * The home dashboard's data: [refresh] asks the dashboard graph for the cards described by the
 * bundled request and posts the outcome to [state] (data, the failed response, or the error).
 */
class DashboardStateViewModel(private val graphApi: DashboardGraphApi) : ViewModel() {

    val state = MutableLiveData<Result<DashboardResponse>>()

    private val disposables = CompositeDisposable()

    fun refresh() {
        val request = AmApplication.instance.assets.open("dashboardmap/dashboard_request")
            .source().buffer().use { JsonParser.parseString(it.readUtf8()).asJsonObject }
        disposables.add(graphApi.getDashboard(APP_VERSION, request)
            .subscribeOn(Schedulers.io())
            .map { response ->
                val body = response.body()?.string()
                if (response.isSuccessful && body != null) {
                    Result(Gson().fromJson(body, DashboardResponse::class.java), null, null)
                } else {
                    Result<DashboardResponse>(null, response, null)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state.value = it }, { state.value = Result(null, null, it) }))
    }

    override fun onCleared() {
        disposables.clear()
    }

    class Factory(private val graphApi: DashboardGraphApi) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = DashboardStateViewModel(graphApi) as T
    }

    companion object {
        /** The app version the dashboard graph is asked with, without the flavour suffix. */
        const val APP_VERSION = "6.71.0"
    }
}
