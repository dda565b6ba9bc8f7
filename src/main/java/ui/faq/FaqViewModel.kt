/*
 * Keeps FAQ screen state for the UI. LiveData fields hold the support link, sections, articles,
 * the quilt page and share entities, and a PublishSubject carries errors. Other code writes these
 * fields. onCleared ends the error stream and disposes every subscription collected in the
 * CompositeDisposable.
 */
package ui.faq

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import faq.domain.FaqInteractor
import faq.model.FaqItem
import io.reactivex.subjects.PublishSubject

class FaqViewModel(val faqInteractor: FaqInteractor) : ViewModel() {

    /**
     * Holds subscriptions that live as long as this ViewModel; once onCleared disposes it, any
     * Disposable added later is disposed at once.
     */
    val disposable = io.reactivex.disposables.CompositeDisposable()
    val supportLink = MutableLiveData<Uri>()
    val messageLink = MutableLiveData<FaqItem>()
    val section = MutableLiveData<FaqItem.Section>()
    val article = MutableLiveData<FaqItem.Article>()
    val articles = MutableLiveData<List<FaqItem.Article>>()
    /**
     * PublishSubject keeps no last value, so a subscriber sees only errors emitted after it
     * subscribes, unlike the LiveData fields.
     */
    val errorPublisher = PublishSubject.create<Boolean>()

    /** The dashboard's share_on_ig content: loaded share entities, or the error of their load. */
    val shareRepository = share.ShareRepository()
    val shareEntities = MutableLiveData<List<share.ShareRepository.ShareEntity>>()
    val shareErrors = MutableLiveData<Throwable>()

    /** The FAQ quilt page as loaded, and its toolbar, list and bottom-sticky widgets' content. */
    @JvmField val quiltResponse = MutableLiveData<app.faq.model.FaqQuiltResponse?>()
    @JvmField val toolbar = MutableLiveData<app.faq.model.FaqQuiltResponse.Toolbar?>()
    @JvmField val listItems = MutableLiveData<List<app.faq.model.FaqQuiltResponse.Item>?>()
    @JvmField val bottomSticky = MutableLiveData<app.faq.model.FaqQuiltResponse.Item?>()

    public override fun onCleared() {
        // Completing before disposal lets subscribers still held in the composite receive
        // onComplete.
        errorPublisher.onComplete()
        disposable.dispose()
        super.onCleared()
    }
}
