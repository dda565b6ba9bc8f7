/*
 * A screen that loads a list of perks from the service and lets the user pick one before
 * continuing to the accept screen. The boolean "page_redirection" argument, set by newInstance and
 * read in onViewCreated, picks the "reactive" or "proactive" request flow, the toolbar title, the
 * button text and the flow string passed on. onCreateView must run first so mItemHolder exists.
 * onViewCreated then sets defaults and listeners, calls onDismiss to fetch perks, and logs the
 * page view. Requests share one CompositeDisposable, which is cleared with the view and disposed
 * with the fragment.
 */
package com.alsabex.selfcare.ui.fragment

import app.analytics.vas.VasToggleEvents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.canceltermination.pager.util.InstrumentationMapper
import com.alsabex.selfcare.ui.dialog.canceltermination.pager.util.InstrumentationMapper.LOGGING_FOR_CANCEL_BUTTON
import com.alsabex.selfcare.ui.dialog.canceltermination.pager.util.InstrumentationMapper.LOGGING_FOR_PAGE
import com.alsabex.selfcare.ui.dialog.canceltermination.pager.util.InstrumentationMapper.LOGGING_FOR_PERK
import logging.AppLog
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import perks.PerkListAdapter
import rxcompose.requestTransformer
import io.reactivex.rxkotlin.plusAssign
import viewmodel.CancelTerminationViewModel

class CancelTerminationFragment : BaseFragment(), BaseFragment.DismissCallback {

    val instrumentationLogger by inject<VasToggleEvents>()

    /**
     * Set only by the adapter's click callback, so it stays null until the user taps a perk.
     */
    @JvmField var selectedPerkId: String? = null

    @JvmField var selectedPerkTitle: String? = null

    private lateinit var mCirclesCancelTerminationView: View
    private lateinit var  mItemHolder: ItemHolder

    /**
     * Stays false unless the argument says otherwise; its value is passed to every instrumentation
     * call.
     */
    @JvmField var isRedirected: Boolean = false

    private val viewModel by inject<CancelTerminationViewModel>()

    /**
     * Cleared in onDestroyView so a late response cannot write to released views, and disposed in
     * onDestroy once the fragment is finished.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private var activityListener : FragmentFactory?= null


    /**
     * Fetches perks for the current flow, e.g. isRedirected false sends "proactive". Results are
     * delivered on the main thread because the callbacks change views. A network error goes to the
     * same error screen as an empty reply.
     */
    override fun onDismiss() {
        val flow = if (isRedirected) "reactive" else "proactive"
        disposables.plusAssign(
            viewModel.api.service.getCancelPerks(flow)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(requestTransformer())
                .subscribe({ (optionList, message) ->
                    if(optionList == null && message == null) {
                        // A reply with neither a list nor a message counts as a failed load.
                        showLoadingError(null)
                    } else if (optionList != null && optionList.isNotEmpty()) {
                        val adapter = PerkListAdapter(
                            optionList,
                            { optionId, optionTitle ->
                                selectedPerkId = optionId
                                selectedPerkTitle = optionTitle
                                // The submit button becomes enabled only after a perk has been
                                // chosen.
                                mItemHolder.btnSubmit.isEnabled = true
                                logInstrumentation(LOGGING_FOR_PERK)
                            }
                        )
                        mItemHolder.recyclerView.adapter = adapter
                        // A non-blank server message replaces the default greeting set in
                        // onViewCreated. Otherwise that fallback text stays.
                        if (message != null && !message.isBlank()) {
                            mItemHolder.greetingText.text = message
                        }
                          showContent()
                        mItemHolder.progressContainer.visibility = View.GONE
                        mItemHolder.rootContainer.visibility = View.VISIBLE
                    } else {
                        // An empty or missing list shows the error even when a message came back.
                        showLoadingError(null)
                    }
                }, { showLoadingError(null) })
        )
    }

    /**
     * Maps each logging type to one logger call. Any other type logs nothing.
     */
    fun logInstrumentation(loggingType: InstrumentationMapper){
        when (loggingType) {
            LOGGING_FOR_PAGE -> instrumentationLogger.onAddonRevampToggle(isRedirected)
            LOGGING_FOR_CANCEL_BUTTON -> instrumentationLogger.onShopToggle(isRedirected)
            LOGGING_FOR_PERK -> instrumentationLogger.onBoostToggle(isRedirected)
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact request and result pair asks the host to open another screen. The log
        // line below runs for every result.
        if (resultCode == 1031 && requestCode == 1396) {
            activityListener?.let {
                it.createFragment(
                    1001, false, null
                )
            }
        }
        AppLog.tag("onActivityResult").log("BACK PRESS IN CancelTerminationFragment")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host activity is not a FragmentFactory, activityListener stays null and every
        // navigation call here silently does nothing.
        if (context is FragmentFactory)
            activityListener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mCirclesCancelTerminationView = inflater.inflate(R.layout.fragment_termination_revoke, container, false).apply {
            mItemHolder =  ItemHolder(this)
        }
        // mItemHolder is assigned during inflation above, before onViewCreated reads it.
        return createLayout(inflater, mCirclesCancelTerminationView,container, false, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }
    override fun getToolbarTitle() : String {
        return  if(isRedirected) getString(R.string.cancel_termination_title) else getString(R.string.proactive_churn_page_title)
    }

    override fun getScreenTag() = "CancelTerminationFragment"

    override fun getInitialMessage(): String = "cancel_termination"


    class ItemHolder(view: View) {
        val btnSubmit: TextView = view.findViewById(R.id.btn_submit)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerview)
        val greetingText: TextView = view.findViewById(R.id.greeting_text)
        val progressContainer: LinearLayout = view.findViewById(R.id.progress_container)
        val rootContainer: LinearLayout = view.findViewById(R.id.root_container)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or no key, isRedirected keeps false.
        arguments?.let { bundle ->
            isRedirected = bundle.getBoolean("page_redirection")
        }

        if(!isRedirected) {
            mItemHolder.btnSubmit.text = getString(R.string.proactive_churn_select_perk_btn)
        }

        AppLog.tag("REDIRECT_TO_PRO_CHURN").log(isRedirected.toString())

        //In case if api fails to show greeting text
        val cancelTerminationText = getString(R.string.termination_perk_message)
        mItemHolder.greetingText.text = cancelTerminationText

        // Both branches open PROACTIVE_ACCEPT and differ only in the flow string. The button click
        // is logged only in the redirected case.
        mItemHolder.btnSubmit.setOnClickListener {
            if (isRedirected){
                logInstrumentation(LOGGING_FOR_CANCEL_BUTTON)
                activityListener?.let {
                    val flow ="CANCEL_TERMINATION"
                    it.createFragment(Screens.PROACTIVE_ACCEPT, false, bundleOf(PROACTIVE_FLOW to flow))
                }
            } else {
                val flow ="PROACTIVE_CHURN"
                activityListener?.let {
                    it.createFragment(Screens.PROACTIVE_ACCEPT, false, bundleOf(PROACTIVE_FLOW to flow))
                }
            }}

        // The layout manager is set before onDismiss so the adapter can render as soon as it is
        // attached.
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mItemHolder.recyclerView.layoutManager = linearLayoutManager

        // Called after the fallback greeting and the click listener are in place, so both a failed
        // and a successful load leave a usable screen.
        onDismiss()

        logInstrumentation(LOGGING_FOR_PAGE)
    }
    companion object {
        const val DEFAULT_VALUE = 0
        @JvmStatic
        fun newInstance(isRedirected: Boolean): CancelTerminationFragment {
            return CancelTerminationFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("page_redirection", isRedirected)
                }
            }
        }
    }

}
