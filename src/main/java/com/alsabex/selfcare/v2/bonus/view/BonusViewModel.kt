/*
 * Loads the bonus list for BonusFragmentV2 and publishes it through state, which the base class
 * also sees as data. The fetch runs when the observed lifecycle reaches ON_CREATE and again
 * whenever onRefreshData is called. Its subscriptions live in a CompositeDisposable that is
 * disposed when the view model is cleared.
 */
package com.alsabex.selfcare.v2.bonus.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.e0_2
import androidx.lifecycle.MutableLiveData
import app.callbacks3.MultiResultCallback
import app.mapper.FeedApi
import app.mapper.ResponseMapper5
import app.mapper.ResultHandler
import app.observer.ResultConsumer2
import bonus.BonusItem
import bonus.BonusTitleItem
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Observable

class BonusViewModel(private val feedApi: FeedApi): BaseViewModel<BonusViewModel.UiState>(),LifecycleObserver {
    sealed class UiState {
        class Loaded(val items: List<BonusItem>): UiState()
    }

    private val bonusDisposables = CompositeDisposable()
    val state = MutableLiveData<UiState>()

    override val data: MutableLiveData<UiState> get() {
        return state
    }
    override fun onRefreshData() {
        getBonusList()
    }

    override fun onCleared() {
        bonusDisposables.dispose()
        super.onCleared()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun getBonusList() {
        // The title is subscribed first and emits at once, so it heads the list. toList emits only
        // after both sources complete. With mergeDelayError, the title still finishes before a
        // poll failure is reported, and that failure then goes to the error callback with no list.
        bonusDisposables.plusAssign(
            Observable.mergeDelayError(
                listOf(
                    Observable.just<BonusItem>(BonusTitleItem(R.string.lbl_daily_poll)),
                    e0_2.d(0L, feedApi.pollApi.getPolls()).map(
                        ResponseMapper5.WRAP_LIST).toObservable()
                )
            ).toList().doOnSubscribe(
                ResultHandler(this, 10)
            ).subscribe(ResultConsumer2(this, 12), MultiResultCallback(this, 11))
        )
    }

}
