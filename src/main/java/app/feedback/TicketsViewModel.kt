package app.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.article.FaqRepository
import app.help.tracking.HelpTracker
import app.mapper.ResultHandler
import app.observer.CallbackDispatcher
import app.observer.ResultConsumer2
import app.rx.mappers.ResponseMapper
import app.data.db.CirclesPredicates as AppPredicates
import articles.Article2
import io.reactivex.internal.operators.single.SingleJust
import rx.DisposableUtils
import help.center.Category
import help.center.Section
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableCreate
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers as SchedulerSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import support.AttachmentPick
import support.FeedbackDraft
import support.NamedCallbackItem
import support.UiState
import app.helpcenter.ContactUsItem
import com.alsabex.selfcare.tw.R
import io.reactivex.internal.operators.flowable.FlowableFilter

class TicketsViewModel(val repository: FaqRepository, @JvmField val settings: HelpTracker) : sections.SectionsViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()

    var state: ViewState? = null

    /**
     * Starts as false, so observers see "not loading" before any fetch runs.
     */
    val isLoading = MutableLiveData<Boolean>(false)
    /**
     * PublishSubjects replay nothing, so subscribers get only the items emitted after they
     * subscribe.
     */
    val actions: PublishSubject<ViewState> = PublishSubject.create()
    val uiState = MutableLiveData<UiState>()
    val navigationEvents: PublishSubject<ViewEvent> = PublishSubject.create()
    val unreadCount = MutableLiveData<Int>()
    val ticketCount = MutableLiveData<Int>()
    val pendingCount = MutableLiveData<Int>()
    val resolvedCount = MutableLiveData<Int>()
    val refreshEvents = PublishSubject.create<Boolean>()
    val retryEvents: PublishSubject<Boolean> = PublishSubject.create()
    val dismissEvents: PublishSubject<Boolean> = PublishSubject.create()
    @JvmField val timerEvents: PublishSubject<Long> = PublishSubject.create()
    val itemSelections: PublishSubject<NamedCallbackItem> = PublishSubject.create()
    @JvmField val messageEvents: PublishSubject<Article2> = PublishSubject.create()
    val attachmentEvents: PublishSubject<AttachmentPick> = PublishSubject.create()
    val loadingEvents: PublishSubject<Boolean> = PublishSubject.create()
    @JvmField val submitEvents: PublishSubject<FeedbackDraft> = PublishSubject.create()
    val selectionEvents: PublishSubject<Pair<Int, List<NamedCallbackItem>>> = PublishSubject.create()
    val positionEvents: PublishSubject<Int> = PublishSubject.create()
    /** Request codes of screens the sections screen asks its host to open. */
    @JvmField val navigationSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * After onComplete, a PublishSubject drops any later onNext, so events sent after clearing
     * reach no subscriber.
     */
    override fun onCleared() {
        refreshEvents.onComplete()
        timerEvents.onComplete()
        disposables.dispose()
        itemSelections.onComplete()
        submitEvents.onComplete()
        retryEvents.onComplete()
        selectionEvents.onComplete()
        dismissEvents.onComplete()
        attachmentEvents.onComplete()
        loadingEvents.onComplete()
        messageEvents.onComplete()
        positionEvents.onComplete()
        actions.onComplete()
        navigationEvents.onComplete()
        super.onCleared()
    }
    /** The article page's progress visibility and error signal, under the Java callbacks' names. */
    @JvmField val loaderVisibility: MutableLiveData<Int> = ticketCount
    @JvmField val errorEvents: PublishSubject<Boolean> = loadingEvents

    /** True once the user has dismissed the help screens' contact prompt. */
    val onboardingDismissed = MutableLiveData<Boolean>(false)

    /** The contact prompt's tap: the prompt is marked as dismissed. */
    fun dismissOnboarding() {
        onboardingDismissed.value = true
    }

    fun fetchTickets() {
        val local = SingleJust(ViewState.Loading).delay(7, TimeUnit.SECONDS)
        val remote = io.reactivex.internal.operators.single.SingleMap(repository.fetchCategories(), ResponseMapper.listWrapper)
        val mapped = FlowableFilter(Single.merge(remote, local), AppPredicates.FIFTH_PLAN)
        // Requests are only scheduled on the worker for FlowableCreate sources
        val observed = FlowableSubscribeOn(mapped, SchedulerSource.io(), (mapped as Any) !is FlowableCreate<*>)
            .observeOn(MainScheduler.mainThread())
        // The subscription joins disposables, so disposables.d() in onCleared releases it along
        // with the others. RequestMax asks upstream for an unbounded number of items.
        DisposableUtils.add(disposables,
            observed.doOnNext(CallbackDispatcher(this, 12))
                .subscribe(ResultHandler(this, 11), ResultConsumer2(this, 13), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE))
    }

    /**
     * Uses the first category with a matching id. The result is empty when no id matches or that
     * category's sections is null.
     */
    fun getItemsById(items: List<Category>, id: Long): List<Section> {
        val category = items.find { it.id == id }
        return category?.sections ?: emptyList()
    }

    /** A tapped article row is passed on through [itemSelections]. */
    fun onArticleClicked(item: NamedCallbackItem) = itemSelections.onNext(item)

    /** A tapped section row opens or closes; its position and article rows go to [selectionEvents]. */
    fun onSectionClicked(item: NamedCallbackItem, position: Int) {
        item.isExpanded = !item.isExpanded
        selectionEvents.onNext(position to item.items)
    }

    /** A tapped category: its id goes to [timerEvents] (the screen opens its sections), its name is kept for them, and the tap is tracked. */
    fun onCategoryClicked(category: Category) {
        timerEvents.onNext(category.id)
        tickets.TicketCategoryHolder.categoryName = category.name
        settings.trackCategoryClick(category.id, category.name, true)
    }

    /**
     * Loading is signalled before tracking. A missing draft id is sent as 0 and missing text as an
     * empty string.
     */
    fun submitFeedback() {
        loadingEvents.onNext(true)
        settings.trackNeedMoreClick(FeedbackDraft.draftId ?: 0L, FeedbackDraft.draftText ?: "",true)
    }
    /** A tapped contact-us row becomes the current contact request and is passed on through [submitEvents]. */
    fun onContactUsItemClicked(item: ContactUsItem) {
        FeedbackDraft.draftId = null
        FeedbackDraft.draftText = item.title
        submitEvents.onNext(FeedbackDraft)
    }

    sealed class ViewEvent {
        object Refresh : ViewEvent()
        class ItemsLoaded(@JvmField val items: List<NamedCallbackItem>) : ViewEvent()
        /** Loading the list failed; the screen shows its error dialog. */
        class Failed(val error: Throwable?) : ViewEvent()
        /** The shown list was edited in place; the screen re-checks whether it is now empty. */
        object ItemsChanged : ViewEvent()
    }

    sealed class ViewState {
        object Loading : ViewState()
        class ItemsState(val items: List<Category>) : ViewState()
    }

    /** Categories kept after the first fetch, so later screens can pick sections without fetching again. */
    var categoriesState: CategoriesState = CategoriesState.Idle

    sealed class CategoriesState {
        object Idle : CategoriesState()
        class Loaded(val categories: List<Category>) : CategoriesState()
        /** Loading the categories failed. */
        object Error : CategoriesState()
    }

    /** Progress of a category's sections load. */
    sealed class SectionsEvent {
        object Loading : SectionsEvent()
        class Loaded(val items: List<NamedCallbackItem>) : SectionsEvent()
    }

    /** A section row with its articles as nested rows, collapsed. */
    fun toSectionItem(section: Section): NamedCallbackItem = NamedCallbackItem(
        section.id, section.name, false, null,
        section.articles.map { NamedCallbackItem(it.id, it.title, false, it, emptyList(), R.layout.row_nested_articles_layout) },
        R.layout.row_sections_list_layout)

    /** Loading shows the progress; loaded rows go to the screen through [navigationEvents]. */
    fun onSectionsEvent(event: SectionsEvent) {
        when (event) {
            is SectionsEvent.Loading -> loadingEvents.onNext(true)
            is SectionsEvent.Loaded -> {
                loadingEvents.onNext(false)
                navigationEvents.onNext(ViewEvent.ItemsLoaded(event.items))
            }
        }
    }

    fun onSectionsError(error: Throwable) {
        loadingEvents.onNext(false)
        navigationEvents.onNext(ViewEvent.Failed(error))
    }

    /** An article loaded by id hides the progress (8 is View.GONE). */
    fun onSuccessArticleDetail(article: Article2) = ticketCount.postValue(8)

    /** A loaded article is passed on through [messageEvents]. */
    fun handleArticleDetail(article: Article2) = messageEvents.onNext(article)

    /** A failed article load is reported as an error through [loadingEvents]. */
    fun handleArticleDetailFailure(error: Throwable) = loadingEvents.onNext(true)

    /** The contact-us page's heading and call-to-action button. */
    @JvmField val contactContent = MutableLiveData<contactus.ContactUsContent>()

    /** The search bar was tapped: the support search (screen 2053) is asked for through [navigationSubject]. */
    fun handleClick() = navigationSubject.onNext(2053)

    /** [navigationEvents] and [loaderVisibility] under the Java callbacks' names. */
    @JvmField val viewEvents: PublishSubject<ViewEvent> = navigationEvents
    @JvmField val progressVisibility: MutableLiveData<Int> = loaderVisibility
}
