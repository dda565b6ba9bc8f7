package app.ui.banner

import android.view.View
import com.alsabex.selfcare.discover.polls.model.Poll
import discover.tracking.EventsTracker
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import pollsdata.PollsRepository
import java.util.concurrent.atomic.AtomicReference

/**
 * Presents the yes/no poll banner: holds the shown [poll], sends answers through [repository],
 * and tells the host screen about banner events through [actions] and refreshes through
 * [refreshSubject]. [binding] holds the banner's top and bottom spacers while the banner is shown.
 */
class PollsPresenter(
    @JvmField val binding: AtomicReference<Binding>,
    @JvmField val eventsTracker: EventsTracker,
    private val repository: PollsRepository,
    var poll: Poll,
) {
    /** Banner events, such as [SubsNoTappedEvent], for the host screen. */
    @JvmField val actions = Actions()

    /** Asks the host screen to reload the banner's poll. */
    @JvmField val refreshSubject: PublishSubject<PollsRefreshEvent> = PublishSubject.create()

    /** Whether an answer or refresh is in progress. */
    @JvmField val loading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private val disposables = CompositeDisposable()

    fun currentPoll(): Poll = poll

    fun setLoading(isLoading: Boolean) = loading.onNext(isLoading)

    /** Shows or hides the banner's spacers. */
    fun setVisible(visible: Boolean) {
        val views = binding.get() ?: return
        val visibility = if (visible) View.VISIBLE else View.GONE
        views.top.visibility = visibility
        views.bottom.visibility = visibility
    }

    /**
     * Votes on [poll]: the first choice for yes, the second for no. The answered poll replaces
     * the shown one.
     */
    fun answer(poll: Poll, yes: Boolean) {
        val choice = poll.choices?.getOrNull(if (yes) 0 else 1) ?: return
        setLoading(true)
        disposables.add(
            repository.vote(poll.id, mapOf("choice_id" to (choice.id ?: "0").toInt()))
                .subscribeOn(Schedulers.io())
                .doFinally { setLoading(false) }
                .subscribe({ this.poll = it }, { it.printStackTrace() })
        )
    }

    /** The banner's top and bottom spacer views, whose heights animate together. */
    class Binding(val top: View, val bottom: View)

    /** Passes banner events to the host screen's subscribers of [events]. */
    class Actions {
        private val subject = PublishSubject.create<Any>()
        val events: Observable<Any> get() = subject

        fun dispatch(event: Any) = subject.onNext(event)
    }

    companion object PollsConstants
}
