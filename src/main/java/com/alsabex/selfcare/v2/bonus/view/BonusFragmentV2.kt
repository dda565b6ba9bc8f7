/*
 * Shows the bonus screen as a RecyclerView of bonus items supplied by BonusViewModel, and handles
 * the actions those items raise. Registering the view model as a lifecycle observer in
 * onCreateView starts its fetch. onViewCreated then binds the adapter and observes the view
 * model's state LiveData against the view lifecycle. Actions arrive at dispatchEvent, which shares
 * a poll image, shows a rating dialog or opens a web page. The share work is an Rx subscription
 * held in a CompositeDisposable, which is cleared in onDestroy.
 */
package com.alsabex.selfcare.v2.bonus.view

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.ShareSheetConsumer
import app.dashboard5.ShareImageUtils as BitmapUriUtils
import app.dashboard5.FileShareUtils
import app.flags.PollingFlags
import app.flags.RemoteConfigProxyFactory
import app.observer.CallbackDispatcher
import app.observer.SwitchLiveDataObserver
import app.poll.actions.ActionEvent
import bonus2.BonusAdapter
import com.alsabex.selfcare.discover.polls.model.Poll
import com.alsabex.selfcare.noncircles.ui.velrivel.action.ActionType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bonus.pollgame.PollGameResultShareSheetManager
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import widget.WidgetHost

class BonusFragmentV2 : MVVMBaseFragment(), WidgetHost {
    lateinit var bonusAdapter : BonusAdapter
    lateinit var bonusList : RecyclerView
    private val viewModel : BonusViewModel by inject()

    /**
     * Remote config proxy, created on first access; dispatchEvent reads the poll suggestion form
     * address from it.
     */
    private val remoteConfig : PollingFlags by lazy {
        RemoteConfigProxyFactory.createProxy(PollingFlags::class.java)
    }

    @JvmField var shareSheetManager : PollGameResultShareSheetManager?= null
    private val disposables = CompositeDisposable()

    // Resolved when the fragment is constructed, not on first use
    private val baseViewModel : BaseViewModel<*> = viewModel

    /**
     * Reported as paused whenever the fragment is not visible, for example when it is hidden or
     * not yet added.
     */
    override fun isPaused() = !isVisible
    override fun getViewModelStoreOwner() = this

    override fun getScreenTag(): String {
        return "BonusFragmentV2"
    }

    override fun getInitialMessage() = "BonusFragmentV2"

    override fun getViewModel(): BaseViewModel<*> {
        return baseViewModel
    }

    override fun getSpanCount() = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_bonus_fragment,container,false)
        // Adding the observer while the fragment is in the CREATED state replays ON_CREATE to it,
        // which runs BonusViewModel.getBonusList. Adding the same observer again for a later view
        // is ignored by the lifecycle registry.
        lifecycle.addObserver(viewModel)
        return createContentView(inflater,view,container,false,baseViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isFirstLoad.value = false
        bonusList = view.findViewById(R.id.bonus_list)
        bonusAdapter = BonusAdapter(this,viewModel)
        bonusList.layoutManager = LinearLayoutManager(requireContext())
        bonusList.adapter = bonusAdapter

        // Observing with viewLifecycleOwner ties the observation to this view, so a recreated view
        // does not leave a second observer behind.
        viewModel.state.observe(viewLifecycleOwner, SwitchLiveDataObserver(this, 6))
    }

    override fun onDestroy() {
        // Clearing disposes any pending share save, so its result is not delivered to a destroyed
        // fragment.
        disposables.clear()
        super.onDestroy()
    }

    override fun dispatchEvent(event: ActionEvent) {
        when(event!!.actionType) {
            ActionType.SHARE_POLL -> {
                val params = event.data!!
                val poll = params["poll"] as Poll
                val bitmap = params["bitmap"] as Bitmap
                // The bitmap is saved on the IO scheduler and the resulting uri is handed to the
                // share sheet on the main thread. A null uri throws inside fromCallable and
                // reaches the error callback instead.
                disposables.plusAssign(
                    Observable.fromCallable { BitmapUriUtils.saveBitmapToUri(context,bitmap,"pollgame_share.png")!! }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ShareSheetConsumer(this,poll,1),
                            CallbackDispatcher(this,9)
                        )
                )
            }
            ActionType.POLL_SHARE_RATING -> {
                this.showDelightDialogWithOptions("daily_poll_voted", false, false)
            }
            ActionType.SUGGEST_QUESTION -> {
                var formUrl = remoteConfig.getPollSuggestQuestionForm()
                // isEmpty is true for both null and an empty string, so either case falls back to
                // the built-in form address.
                if (TextUtils.isEmpty(formUrl)) {
                    formUrl = "https://docs.google.com/forms/d/e/1FAIpQLSfc7yZ_IXIPLqJpWzitCMAnRDJt-SnhuU5a0DQrgJ0ft_PX8A/viewform"
                }

                FileShareUtils.openUrl(activity, formUrl, false, true)
            }
            ActionType.POLL_RESULTS -> {
                FileShareUtils.openUrl(activity, "http://dailypoll.example/past_results", false, true)

            }
            else -> {}
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_CODE = 0
    }
}
