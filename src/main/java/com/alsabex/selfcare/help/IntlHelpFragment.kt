/*
 * Shows help sections in a two-column grid and turns taps on each row type into navigation,
 * analytics, a ticket fetch, a callback dialog or a prompt to resume a chat. The view model's
 * helpSectionsLiveData feeds the adapter. While the fragment is resumed, it subscribes to the view
 * model's error, ticket, screen and FAQ streams, and it drops those subscriptions on pause. Screen
 * codes go through showScreen into handleResult, which either shows the resume dialog or asks the
 * host's FragmentFactory to create a fragment with viewModel.savedState. The dialog's answer comes
 * back through onActivityResult under REQUEST_DIALOG.
 */
package com.alsabex.selfcare.help

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.actions.ActionTracker
import app.callback.ResultListener
import app.callbacks3.MultiResultCallback
import app.chat.zendeskChat
import app.dashboard5.FileShareUtils
import app.decoration.ItemSpacingDecoration
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import app.dispatch2.FragmentStateObserver
import app.util.AppUtils.Companion.showDialogIfAdded
import app.help.tracking.HelpTracker
import app.insurance.data.CredentialsPreferences
import app.insurance.data.SecurePrefs
import app.insurance.data.UserPreferences
import app.instrumentation.Instrumentation
import app.map.FragmentFactory
import app.mapper.ResultHandler
import app.mapper.TicketsConsumer
import app.mapper.TicketsErrorConsumer
import app.mapper.TicketsFilter
import app.observer.CallbackDispatcher
import app.observer.TicketsLoadingAction
import app.payment.prefs.PaymentPrefsHelper
import app.rx.withRetry
import app.tickets.TicketsMapper
import app.ui.listeners2.HelpSectionAdapter
import app.ui.listeners2.HelpSpanSizeLookup
import app.ui.listeners2.ViewStateObserver
import app.util.AppUtils
import com.alsabex.api.model.common.actions.Zendesk
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.help.data.HelpResponse
import com.alsabex.selfcare.model.HelpContactUsItem
import com.alsabex.selfcare.model.HelpFeaturedItems
import com.alsabex.selfcare.model.HelpHeaderItem
import com.alsabex.selfcare.model.HelpPortinStatusItem
import com.alsabex.selfcare.model.HelpSearchItem
import com.alsabex.selfcare.model.HelpSettingsItem
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import support.SupportApi

class IntlHelpFragment : BaseFragment() {

    /**
     * Holds the subscriptions made in onResume. They are cleared, not disposed, on every pause, so
     * the same container can be refilled on the next resume.
     */
    @JvmField val disposables = CompositeDisposable()
    /**
     * Set in onAttach only when the host implements FragmentFactory. If it stays null, every
     * navigation call below silently does nothing.
     */
    private var listener: FragmentFactory? = null
    /**
     * Set in onAttach only when the host implements ActionTracker. Taps that need tracking are
     * otherwise ignored.
     */
    @JvmField var actionHandler: ActionTracker? = null
    @JvmField var helper: PaymentPrefsHelper? = null
    private val viewModel by viewModel<HelpViewModel>()
    private val preferences by inject<UserPreferences>()
    private val chatService by inject<CredentialsPreferences>()
    private val appConfig by inject<SupportApi>()
    private val helpRepository by inject<HelpTracker>()
    private val userProfile by inject<SecurePrefs>()

    lateinit var progressBar: ProgressBar
    lateinit var rvHelpSettingsList: RecyclerView
    lateinit var twHelpAdapter: HelpSectionAdapter

    override fun getScreenTag(): String? {
        return "IntlHelpFragment"
    }

    override fun getInitialMessage(): String? {
        return "Help"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Reached only from the resume-chat dialog, whose target fragment and request code are
            // set in handleResult.
            REQUEST_DIALOG -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The user accepted the resume, so screen 2001 is opened with the bundle last
                    // stored in viewModel.savedState.
                    listener?.createFragment(2001, false, viewModel.savedState)
                } else {
                    // the previous chat is not resumed
                    preferences.putLong("last_chat_time", 0L)
                    // fails when the chat client was never initialised
                    zendeskChat
                    AppUtils.chatProvider().resetIdentity()
                    // Declining clears the stored chat time and resets the chat identity before a
                    // different screen code is requested. On a later contact-us tap, the
                    // elapsed-time check then starts from 0 instead of the old chat.
                    listener?.createFragment(20002, false, viewModel.savedState)
                }
                (parentFragmentManager.findFragmentByTag(DIALOG_TAG) as DialogFragment?)?.dismiss()
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentFactory) {
            listener = context
        }
        if (context is ActionTracker) {
            actionHandler = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        helper = PaymentPrefsHelper(context)
        // Registers the view model as a lifecycle observer of this fragment, so it receives the
        // fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
        return inflater.inflate(R.layout.layout_intl_help, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Cancels the stream subscriptions from onResume. The ticket fetch is held by
        // viewModel.compositeDisposable instead, so it is not cancelled here.
        disposables.clear()
        // Pairs with the observe call in onResume, so repeated pause/resume cycles do not stack
        // observers on visibilityLiveData.
        viewModel.visibilityLiveData.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // Each stream is wrapped with hide() so subscribers see only an Observable. Every
        // subscription is re-created on each resume.
        AppUtils.addDisposable(
            disposables,
            viewModel.errorMessage.hide()
                .subscribe(CallbackDispatcher(this@IntlHelpFragment, 2))
        )
        AppUtils.addDisposable(
            disposables,
            viewModel.zenDeskTickeList.hide()
                .subscribe(ResultHandler(this@IntlHelpFragment, 4))
        )
        AppUtils.addDisposable(
            disposables,
            viewModel.showScreen.hide()
                .subscribe { handleResult(it) }
        )
        AppUtils.addDisposable(
            disposables,
            viewModel.showFaqScreen.hide()
                .subscribe(MultiResultCallback(this@IntlHelpFragment, 3))
        )
        viewModel.visibilityLiveData.observe(viewLifecycleOwner, ViewStateObserver(this@IntlHelpFragment, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.pbProgress)
        rvHelpSettingsList = view.findViewById(R.id.help_settings_list)
        twHelpAdapter = HelpSectionAdapter { menuItem, position ->
            when (menuItem) {
                is HelpSettingsItem -> {
                    // The when yields true only for "popup", "web_view" and "email". Only then is
                    // the item's action forwarded to actionHandler; every other type handles
                    // itself and returns false. A null type throws here.
                    if (menuItem.data.type!!.let { type ->
                            when (type) {
                               "faq" -> {
                                   listener?.createFragmentForTab(2011, false)
                                   false
                               }

                               "network_diagnosis" -> {
                                   listener?.createFragmentForTab(2023, false)
                                   Instrumentation.trackResource(
                                       R.string.network_diagnosis_widget_id,
                                       ViewIdentifierType.uuid,
                                       UserAction.click,
                                       elements = listOf(R.string.help_page_id)
                                   )
                                   false
                               }

                               "support_tickets" -> {
                                   // Fetches tickets with up to 3 retries, maps and filters them,
                                   // then emits an empty list when the filter drops the result.
                                   // Subscribers therefore always get a list unless the request
                                   // fails, and failures go to TicketsErrorConsumer.
                                   val tickets = withRetry(
                                       3L,
                                       viewModel.userHelpApi.service.getTickets().map(TicketsMapper)
                                   )
                                       .filter(TicketsFilter)
                                       .toObservable()
                                       .defaultIfEmpty(emptyList())
                                   // Kept in the view model's disposable rather than the
                                   // fragment's, so pausing the fragment does not cancel an
                                   // in-flight fetch. The loading action runs at subscription
                                   // time.
                                   AppUtils.addDisposable(
                                       viewModel.compositeDisposable,
                                       tickets.doOnSubscribe(TicketsLoadingAction(viewModel, 3))
                                           .subscribe(TicketsConsumer(viewModel, 1), TicketsErrorConsumer(viewModel, 1))
                                   )
                                   false
                               }

                               "live_chat" -> {
                                   showMessage("Help - Live Chat")
                                   listener?.createFragmentForTab(13001, false)
                                   false
                               }

                               "voicemail" -> {
                                   listener?.createFragmentForTab(2018, false)
                                   false
                               }

                               "callback" -> {
                                   // A callback is requested only when the helper reports
                                   // callbacks as not enabled. In either case nothing is tracked.
                                   if (!helper?.isCallbackEnabled()!!) requestCallback()
                                   false
                               }

                               "speed_test" -> {
                                   listener?.createFragmentForTab(5005, false)
                                   false
                               }

                               "popup" -> {
                                    true
                               }

                                "web_view", "email" -> {
                                    true
                                }

                               else -> {
                                   false
                               }
                            }
                        } == true
                    ) {
                        actionHandler?.track(menuItem.data.action)
                    }
                }

                is HelpFeaturedItems -> {
                    actionHandler?.track(menuItem.data.action)
                }

                is HelpHeaderItem -> {
                    // The header at position 0 is inert. Headers further down open the same tab as
                    // the "faq" setting.
                    if (position > 0) listener?.createFragmentForTab(2011, false)
                }

                is HelpSearchItem -> {
                    helpRepository.trackSearchClick()
                    listener?.createFragmentForTab(2053, false)
                }

                is HelpContactUsItem -> {
                    // Contact-us items must carry an action; a null action throws.
                    val action = menuItem.action!!
                    // When resumeEnabled is null or false, the contact-us action is emitted
                    // without offering the resume dialog.
                    if (viewModel.configRepository.liveChatConfig.resumeEnabled ?: false) {
                        // The resume path is used only when resumeEnabled is true. The window
                        // falls back to 86400 when the config gives none.
                        val lastChatTime = viewModel.userPreferences.sharedPreferences.getLong("last_chat_time", 0L)
                        val resumeWindow = viewModel.configRepository.liveChatConfig.resumeWindow ?: 86400L
                        // offer to resume a chat that is still within the resume window
                        if (FileShareUtils.daysBetween(lastChatTime, System.currentTimeMillis()) * 86400L <= resumeWindow) {
                            val bundle = Bundle()
                            bundle.putLong("chat_note", lastChatTime)
                            // savedState is set before emitting, so handleResult and the dialog
                            // result both read this bundle.
                            viewModel.savedState = bundle
                            viewModel.showScreen.onNext(2056)
                        } else {
                            viewModel.showFaqScreen.onNext(action)
                        }
                    } else {
                        viewModel.showFaqScreen.onNext(action)
                    }
                    // Recorded on every contact-us tap, whichever branch ran.
                    viewModel.zendeskAnalytics.trackContactUsClick(true)
                }

                is HelpResponse.Item -> {
                    val zendesk = menuItem.action?.data?.zendesk
                    val type = zendesk?.type
                    // Items without zendesk data or a type are ignored. Otherwise Article maps to
                    // 2054, Category to 2055 and LiveChat to 2001, and the id travels in
                    // savedState under "item_id".
                    if (zendesk != null && type != null) {
                        val screen = when (type) {
                            Zendesk.Type.Article -> 2054
                            Zendesk.Type.Category -> 2055
                            Zendesk.Type.LiveChat -> 2001
                        }
                        viewModel.zendeskAnalytics.trackDynamicFaqClick(zendesk.id, type.name)
                        val bundle = Bundle()
                        bundle.putLong("item_id", zendesk.id)
                        viewModel.savedState = bundle
                        // Emitted after savedState is replaced, so createFragment in handleResult
                        // receives this item's id.
                        viewModel.showScreen.onNext(screen)
                    }
                }

                is HelpPortinStatusItem -> {
                    val state = menuItem.data.state
                    // A missing state is tracked as an empty string instead of being skipped.
                    helpRepository.trackButtonClick(state ?: "")
                    actionHandler?.track(menuItem.data.action)
                }

                else -> {
                    Unit
                }
            }
        }
        // Section data reaches the adapter through this observer, which is bound to the view
        // lifecycle and stops updating once the view is destroyed.
        viewModel.helpSectionsLiveData.observe(
            viewLifecycleOwner,
            FragmentStateObserver(this@IntlHelpFragment, 1)
        )
        rvHelpSettingsList.addItemDecoration(
            ItemSpacingDecoration(activity, R.dimen.typing_indicator_diameter)
        )
        val layoutManager = GridLayoutManager(activity, 2)
        // The grid has 2 spans; the lookup decides which rows take one column or both.
        layoutManager.spanSizeLookup = HelpSpanSizeLookup(this@IntlHelpFragment)
        rvHelpSettingsList.layoutManager = layoutManager
        rvHelpSettingsList.adapter = twHelpAdapter
        helpRepository.trackHelpPageViewed()
    }

    private fun requestCallback() {
        // Shows the callback dialog prefilled with the stored full phone number. The user's answer
        // is delivered to ResultListener.
        FileShareUtils.showCallbackDialog(
            activity,
            chatService.getFullPhoneNumber(),
            ResultListener(this@IntlHelpFragment, 2)
        )
    }

    override fun getToolbarTitle(): String {
        // A "toolbar_title" argument overrides the default customer-support title.
        return arguments?.getString("toolbar_title") ?: getString(R.string.screen_customer_support)
    }

    fun handleResult(integer: Int?) {
        // Emissions that arrive while the fragment is not resumed are dropped, not queued. A tap
        // that emits just as the fragment pauses therefore has no effect.
        if (isResumed) {
            when (integer) {
                // ask whether the previous chat should be resumed
                2056 -> {
                    val builder = DialogBuilder()
                    builder.title = getString(R.string.resume_chat_title)
                    builder.message = getString(R.string.chat_dialog_message, userProfile.firstName)
                    builder.positiveButton = getString(R.string.continue_)
                    builder.negativeButton = getString(R.string.rate_dialog_no_thanks)
                    val dialog = SphereDialogFragment()
                    val args = Bundle()
                    args.putString("x_title", builder.title)
                    args.putString("x_pos_btn", builder.positiveButton)
                    args.putString("x_neg_btn", builder.negativeButton)
                    args.putString("x-msg", builder.message)
                    // Extras are added after the fixed keys, so an extra with the same key
                    // replaces the title, buttons or message set above.
                    args.putAll(builder.extras)
                    dialog.arguments = args
                    // The target fragment and request code route the dialog's result to
                    // onActivityResult, where REQUEST_DIALOG selects the resume handling.
                    dialog.setTargetFragment(this@IntlHelpFragment, REQUEST_DIALOG)
                    showDialogIfAdded(dialog, DIALOG_TAG)
                }

                else -> {
                    // Any other code is passed straight to the host with the current savedState. A
                    // null code throws.
                    listener?.createFragment(integer!!, false, viewModel.savedState)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Used both to show the resume dialog and to find it again for dismissal, so the two uses
         * must stay equal.
         */
        private const val DIALOG_TAG = "SphereDialogFragment"
        /**
         * Request code shared by setTargetFragment and onActivityResult; changing one without the
         * other breaks the resume flow.
         */
        private const val REQUEST_DIALOG = 1204
    }
}
