/*
 * Holds poll list and vote-result streams, exposed read-only as LiveData though created as
 * MutableLiveData; nothing here posts to them.
 */
package app.polls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.polls.ui.PollChoiceAdapter
import com.alsabex.selfcare.discover.polls.model.Poll
import pollsdata.PollsRepository
import io.reactivex.disposables.CompositeDisposable

class PollsViewModel(val repository: PollsRepository) :
    ViewModel() {
    val disposables = CompositeDisposable()

    @JvmField val polls: LiveData<List<Poll>> = MutableLiveData()
    val pollResult: LiveData<Pair<PollChoiceAdapter.Vote, Poll>> = MutableLiveData()


    /**
     * clear disposes every held subscription but leaves the composite usable.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
