/*
 * Fetches the leaderboard page from ReferralApi on an IO thread and handles the result on the main
 * thread. The data property exposes the leaderboard LiveData.
 */
package leaderboard2

import androidx.lifecycle.MutableLiveData
import rx.DisposableUtils
import app.mapper.ResultConsumer2
import app.observer.CallbackDispatcher
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import leaderboard.Leaderboard
import referral2.ReferralApi

class LeaderboardViewModel(private val repository: ReferralApi) : BaseViewModel<Leaderboard>() {

    @JvmField val leaderboard = MutableLiveData<Leaderboard>()

    override fun onRefreshData() {
        // For this Single, successes go to ResultConsumer2 and errors go to CallbackDispatcher.
        // The subscription is registered in disposables through DisposableUtils.
        DisposableUtils.add(disposables, repository.getLeaderboardPage()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ResultConsumer2(this, 11),
                        CallbackDispatcher(this, 16)))
    }

    override val data: MutableLiveData<Leaderboard> get() {
        return leaderboard
    }
}
