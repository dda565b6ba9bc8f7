package xb

import androidx.lifecycle.MutableLiveData
import app.discover.GroupModel
import app.discover.ItemModel
import app.mapper.ResponseMapper5
import app.rx.mappers.ArticleRepository
import com.alsabex.api.model.newsfeed.ArticleActionType
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/** All bookable events as one list, and the like/share actions taken on them. */
class SoltaviaViewModel(private val repository: ArticleRepository) : BaseViewModel<List<ItemModel>>() {

    override val data = MutableLiveData<List<ItemModel>>()

    val items: MutableLiveData<List<ItemModel>> get() = data

    fun loadData() {
        disposables += repository.api.getCuratedEvent(emptyMap())
            .map(ResponseMapper5.TO_GROUP_MODEL)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onDataLoaded((it as? GroupModel)?.events.orEmpty()) }, { onError(it) })
    }

    override fun onRefreshData() = loadData()

    /** Sends a like, unlike or share of an event; a failure is only logged. */
    fun onArticleAction(id: String, action: ArticleActionType) {
        disposables += repository.sendArticleAction(id, action)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { logging.AppLog.e(it) })
    }
}
