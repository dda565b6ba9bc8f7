/*
 * A full-screen survey screen built with Litho, showing a header and a group section drawn from
 * the shared NpsViewModel's current view state. When that state has no items and a "survey_tag"
 * argument exists, creating the view also asks the view model to load the survey. onViewCreated
 * records the VIEW survey state and prepares the progress dialog and error strings. It then wires
 * the view-state LiveData and four Rx streams to consumers that receive this fragment, and it
 * clears those subscriptions in onDestroyView. Back presses open a leave-survey dialog only when a
 * popup section exists at view creation, and handleSurveyResult shows either an end dialog or an
 * error dialog.
 */
package com.alsabex.selfcare.v2.nps.view.fragment

import io.reactivex.rxkotlin.plusAssign
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.nps.network.SurveyState
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel
import com.facebook.litho.Column
import com.facebook.litho.ComponentContext
import com.facebook.litho.ComponentTree
import com.facebook.litho.LithoView
import header.NpsHeader
import app.util.AppUtils
import app.util.AppUtils.Companion.showDialogIfAdded
import app.backpress.BackPressCallback
import npsview.ViewStateObserver
import app.observer.CallbackDispatcher
import app.observer.ResultConsumer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.nps.model.NpsCard
import app.nps.NpsGroupSection
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import app.dashboard5.ErrorDialogs

class NpsTalsabexFragment : BaseFragment() {
    override fun getScreenTag(): String
        = "NpsTalsabexFragment"

    override fun getInitialMessage(): String
        = "NpsTalsabexFragment"

    companion object {
        const val UNSET_CODE = 0
    }

    val viewModel: NpsViewModel by sharedViewModel()
    /**
     * Built in onCreateView and returned as the fragment's root view.
     */
    lateinit var talsabexView: LithoView

    /**
     * Cleared, not disposed, in onDestroyView, so the same container can take new subscriptions
     * when the view is created again.
     */
    val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Holds the last leave dialog so showLeaveSurveyDialog can tell whether one is already on
     * screen.
     */
    var leaveSurveyDialog: NpsLeaveSurveyDialog? = null

    var surveyTag: String? = null

    @JvmField var progressDialog: ProgressDialog? = null
    var closeButtonText: String? = null
    /**
     * Assigned in onViewCreated; the error branch of handleSurveyResult reads both, so that branch
     * needs onViewCreated to have run first.
     */
    lateinit var localErrorDesc: String
    lateinit var localErrorTitle: String

    var backPressCallback: OnBackPressedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is set on the activity's window, so the resize-on-keyboard mode stays after this
        // fragment is gone.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        surveyTag = arguments?.getString("survey_tag")
        // A one-time snapshot used to build the tree; later state changes reach the fragment only
        // through the observer added in onViewCreated.
        val initialViewState = viewModel.viewState.value

        val viewStateItems: List<Any> = initialViewState?.items ?: emptyList()

        val c = ComponentContext(context)
        val root = Column.create(c)
        root.child(
            NpsHeader.create(c)
                .title(getToolbarTitle())
                .viewModel(viewModel)
                .popupSection(initialViewState?.popupSection)
                .build()
        )


        val groupSection = NpsGroupSection.create(c)
        // Copied into a new ArrayList, so the section holds its own list rather than the view
        // state's list.
        val items: ArrayList<Any> = ArrayList(viewStateItems)
        groupSection.viewModel(viewModel)
            .items(items)
        root.child(groupSection.build())

        val res = root.build()

        talsabexView = LithoView(c, null)


        val componentTree: ComponentTree = ComponentTree.create(c, res, null).build()

        talsabexView.componentTree = componentTree

        // Example: on first entry with tag "a", the items are empty and loadSurvey("a") runs; if
        // the shared state already holds items, no reload happens.
        if (viewStateItems.isEmpty() && surveyTag != null) {
            // surveyTag is a mutable property, so the null check above does not smart-cast it;
            // hence the !!.
            viewModel.loadSurvey(surveyTag!!)
        }

        return talsabexView
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.saveSurveyState(SurveyState.VIEW.value)

        progressDialog =
            ErrorDialogs.progressDialog(activity, 0, R.string.progress_sending)
        localErrorDesc = getString(R.string.dialog_error_message_unknown)
        localErrorTitle = getString(R.string.error)
        closeButtonText = getString(R.string.close)


        with(viewModel) {
            viewState.observe(viewLifecycleOwner, ViewStateObserver(this@NpsTalsabexFragment, this))

            disposables.plusAssign(
                surveyResultSubject.subscribe(
                    ResultConsumer(
                        this@NpsTalsabexFragment,
                        17
                    )
                )
            )
            disposables.plusAssign(
                unfinishedPopUpDismissedObservable.subscribe(
                    app.mapper.ResultConsumer(
                        this@NpsTalsabexFragment,
                        12
                    )
                )
            )
            disposables.plusAssign(pendingIndicatorObservable.subscribe(app.mapper.ResultConsumer2(this@NpsTalsabexFragment, 10)))
            disposables.plusAssign(
                answerPairObservable.subscribe(
                    CallbackDispatcher(
                        this@NpsTalsabexFragment,
                        15
                    )
                )
            )
        }
        val state = viewModel.viewState.value

        // The callback is added only if a popup section is present now; a popup section that
        // arrives in a later state adds no back handling.
        state?.popupSection?.let { popupSection ->
            backPressCallback =
                BackPressCallback {
                    showLeaveSurveyDialog(popupSection)

                }

            backPressCallback?.let {
                // Registered with viewLifecycleOwner, so the dispatcher drops it when the view is
                // destroyed.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it)
            }

        }


    }

    /**
     * A null pair does nothing, and a success with a null card shows nothing either.
     */
    fun handleSurveyResult(completedSurveyPair: Pair<Boolean, NpsCard?>?) {
        if (completedSurveyPair != null) {
            if (completedSurveyPair.first) {
                // Survey was submitted successfully
                completedSurveyPair.second?.let { popUpSection ->
                    if (isActivityAlive()) {
                        val bundle = Bundle()
                        bundle.putParcelable("end_pop_up", popUpSection)
                        val NpsEndDialogFragment = NpsEndDialog()
                        NpsEndDialogFragment.arguments = bundle
                        showDialogIfAdded(
                            NpsEndDialogFragment,
                            "NpsEndDialog"
                        )
                    }
                }
            } else {
                // Copied to locals because, inside apply below, title and message name the
                // builder's own properties.
                val header = localErrorTitle
                val desc = localErrorDesc
                // Without a FragmentManager, for example when detached, the error dialog is
                // skipped.
                fragmentManager?.let {
                    val builder = DialogBuilder().apply {
                        title = header
                        message = desc
                        positiveButton = closeButtonText
                    }
                    val sphereDialog = SphereDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("x_title", builder.title)
                    bundle.putString("x_pos_btn", builder.positiveButton)
                    bundle.putString("x_neg_btn", builder.negativeButton)
                    bundle.putString("x-msg", builder.message)
                    // Extras are added last, so any extra sharing a key with the values above
                    // replaces them.
                    bundle.putAll(builder.extras)
                    sphereDialog.arguments = bundle
                    sphereDialog.show(it, "SphereDialogFragment")
                }
            }
        }
    }

    fun showLeaveSurveyDialog(popupSection: NpsCard) {
        // A new dialog opens only when none exists or the last one is not showing; a second back
        // press while it is open does nothing.
        if (isActivityAlive() && (leaveSurveyDialog?.dialog == null || leaveSurveyDialog?.dialog?.isShowing == false)) {
            val bundle = Bundle()
            bundle.putParcelable("key_exit", popupSection)
            val newLeaveSurveyDialog = NpsLeaveSurveyDialog()
            newLeaveSurveyDialog.arguments = bundle
            leaveSurveyDialog = newLeaveSurveyDialog
            showDialogIfAdded(
                newLeaveSurveyDialog,
                "NpsSurveyDialog"
            )
        }
    }

    override fun getToolbarTitle(): String = getString(R.string.nps_title)
}
