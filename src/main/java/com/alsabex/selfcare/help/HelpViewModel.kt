/*
 * Loads the help sections each time its lifecycle resumes, showing cached sections first and then
 * fresh ones from the help API. onResume pairs a deferred cache read with a retried request. The
 * request's items are gathered into one list, saved back to the cache and bracketed by loader
 * visibility. Concatenating the two delivers up to two lists to helpSectionsLiveData on the main
 * thread. The subjects and getters expose the repository, disposables, config and preferences to
 * the screen.
 */
package com.alsabex.selfcare.help

import android.app.Application
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.alsabex.api.model.account.ZendeskTicketModel
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.help.data.HelpResponse
import com.alsabex.selfcare.model.HelpSectionItems

import app.help.tracking.HelpTracker
import app.flags.ZendeskConfig
import chat.ChatRevampFeature
import app.insurance.data.UserPreferences
import repository.HelpRepository
import requests.HelpKeyRequest
import util.ExponentialBackOffNullary

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class HelpViewModel(
        private val preferences: UserPreferences,
        private val helpRepository: HelpRepository,
        val application: Application,
        private val cacheManager: HelpTracker,
        private val settingsRepository: ZendeskConfig
) : ViewModel(), LifecycleObserver {

    private val disposables = CompositeDisposable()

    /** The local store of the cached help sections. */
    @JvmField val apiService = app.help.HelpService(application)

    var helpSectionsLiveData = MutableLiveData<List<HelpSectionItems>>()

    @JvmField var visibilityLiveData = MutableLiveData<Int>(View.GONE)

    var savedState: Bundle? = null


    /**
     * A PublishSubject keeps nothing, so anything emitted before the screen subscribes is dropped.
     */
    val searchSubject = PublishSubject.create<String>()
    val ticketsSubject = PublishSubject.create<List<ZendeskTicketModel>>()

    /** The help list's loader visibility (a View visibility); GONE once the list arrives. */
    @JvmField
    val loaderVisibility = MutableLiveData<Int>()
    private val actionSubject = PublishSubject.create<Action>()
    private val visibilitySubject = PublishSubject.create<Int>()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // defer delays loadCachedData until subscription, so it runs on the io scheduler rather
        // than on the main thread that calls onResume.
        val cached = Observable.defer {
            Observable.just(cacheManager.loadCachedData())
        }
        // The revamp flag picks the request: the list keyed by contact_us or the default list.
        val api: Single<HelpResponse> = if (ChatRevampFeature.isChatRevampEnabled) {
            helpRepository.api.getHelpList(HelpKeyRequest("contact_us"))
        } else {
            helpRepository.api.getHelpListDefault()
        }
        // flatMapObservable expands the response into section items, and toList gathers them into
        // one list. The hooks use postValue because they run off the main thread. Since concatWith
        // subscribes to this only after the cached read completes, the loader turns visible only
        // then, and doFinally hides it again on success, error or disposal.
        val result = api.retryWhen(ExponentialBackOffNullary(3L, api))
                .flatMapObservable { helpRepository.toHelpSectionItems(it) }
                .toList()
                .doOnSubscribe { visibilityLiveData.postValue(View.VISIBLE) }
                .doOnSuccess { cacheManager.saveCachedData(it) }
                .doOnError { visibilitySubject.onNext(View.GONE) }
                .doFinally { visibilityLiveData.postValue(View.GONE) }
                .toObservable()
        // Cached sections are emitted first, followed by the fresh ones
        disposables += cached.concatWith(result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // This runs once for the cached list and again for the fresh one, so
                            // observers see two updates when both succeed.
                            helpSectionsLiveData.value = it
                        },
                        {
                            // An error from either source ends the stream, so if the cached read
                            // fails the fresh list is never requested or delivered.
                            visibilityLiveData.value = View.GONE
                        }
                )

    }

    /** Messages for the screen to show: the ones its dispatch cases put on [searchSubject]. */
    val errorMessage get() = searchSubject

    /** The loaded support tickets; the screen opens the tickets list with them. */
    val zenDeskTickeList get() = ticketsSubject

    /** Ids of the screens to open, with [savedState] as their arguments. */
    val showScreen: PublishSubject<Int> = PublishSubject.create()

    /** Actions the screen hands to its action tracker. */
    val showFaqScreen: PublishSubject<Action> = PublishSubject.create()

    val userHelpApi get() = helpRepository
    val compositeDisposable get() = disposables
    val configRepository get() = HelpChatConfig(settingsRepository)
    val userPreferences get() = preferences
    val zendeskAnalytics get() = cacheManager
}
