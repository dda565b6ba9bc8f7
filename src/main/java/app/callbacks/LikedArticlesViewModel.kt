/*
 * Holds the liked articles and the liked events for a screen. Construction starts one background
 * load of liked articles into items, and that load's subscription lives in disposables until
 * onCleared. The liked-events list lives in searchResults: onLikedEventsLoaded replaces it,
 * updateLikeState edits it in place and re-posts it, and likeState exposes it read-only. The error
 * LiveData is filled from outside, by the dispatching callback's kind 0.
 */
package app.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.rx.mappers.ArticleRepository
import com.alsabex.api.model.account.DataScreenModel
import com.alsabex.api.model.account.DataScreenPageModel
import com.alsabex.api.model.newsfeed.ArticleActionType
import app.discover.DiscoverEventModel
import app.discover.EventCard
import app.discover.ItemModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import liked.events.LikedEventsDataModel
import newsfeed.FilterData
import articleaction.ArticleActionMapper.toKey as actionTypeValue
import timber.log.Timber

/**
 * View model for liked articles and events.
 */
class LikedArticlesViewModel(
    val repository: ArticleRepository
) : ViewModel() {

    /**
     * Only cancelSearch disposes this. It isn't added to disposables, so onCleared leaves it
     * alone.
     */
    var searchDisposable: Disposable? = null

    val searchResults = MutableLiveData<LikedEventsDataModel>()

    val pageModel = MutableLiveData<DataScreenPageModel>()

    val dataScreenModel = MutableLiveData<DataScreenModel>()

    val state = MutableLiveData<FilterData>()

    @JvmField val items = MutableLiveData<List<DiscoverEventModel.Item>>()

    val error = MutableLiveData<Throwable>()

    val disposables = CompositeDisposable()

    init {
        val options = actionTypeValue(ArticleActionType.like)
        // retry(3) resubscribes up to three times, so the load makes up to four attempts in all. A
        // null or empty list is filtered out, which makes toSingle signal an error. That error is
        // only logged, and items keeps its previous value.
        disposables += repository.api.getArticles(options)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry(3)
            .map { it.data }
            .map { it.orEmpty() }
            .filter { it.isNotEmpty() }
            .map { it.toList() }
            .toSingle()
            .subscribe({ items.value = it }, { Timber.e(it) })
    }

    override fun onCleared() {
        // Disposing the pending load keeps it from writing into items once the view model is gone.
        disposables.clear()
    }

    fun cancelSearch() {
        searchDisposable?.let {
            if (!it.isDisposed) {
                Timber.w("Cancelling previous search")
                // The dispose call is skipped when the previous search has already ended or was
                // cancelled.
                searchDisposable?.dispose()
            }
        }
    }

    fun updateLikeState(data: EventCard, updatedState: Boolean) {
        // When no liked list has been loaded yet, nothing is edited, but the reassignment below
        // still runs.
        searchResults.value?.run {
            // An unlike removes the first entry with the card's id, if there is one. A like
            // inserts at the front only when the id is absent, so liking the same card twice adds
            // one entry.
            if (!updatedState) {
                likedEventsList.indexOfFirst {
                    it.id == data.id
                }.takeIf {
                    it > -1
                }?.let {
                    likedEventsList.removeAt(it)
                }
            }
            else if (likedEventsList.none { it.id == data.id }) {
                likedEventsList.add(
                    0, ItemModel(
                        id = data.id,
                        type = "event",
                        description = "",
                        imageUrl = data.imageBg,
                        deepLink = data.deepLink,
                        title = data.title,
                        date = data.dateString,
                        time = "",
                        location = "",
                        likes = 0,
                        liked = data.isLiked,
                        descriptionLink = "",
                        category = "",
                        distance = "",
                        price = "",
                        canCheckIn = false,
                        checkedIn = false,
                        shareLink = null
                    )
                )
            }
        }
        // The list was changed in place, so setting the same object again is what makes observers
        // fire.
        searchResults.value = searchResults.value
    }

    /** The liked list after each like or unlike, for the landing presenter's view. */
    val likeState: LiveData<LikedEventsDataModel> get() = searchResults

    /** The liked events arrived: they become the liked list the screens observe. */
    fun onLikedEventsLoaded(likedEvents: LikedEventsDataModel) {
        searchResults.value = likedEvents
    }
}
