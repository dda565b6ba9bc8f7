/*
 * Shows a vertical list of campaign events and a download-failed dialog, both driven by LiveData
 * on the view model injected by Koin. onViewCreated connects the RecyclerView to a
 * CampaignPageAdapter and observes campaignEvents, state and errorDialog. It then subscribes to
 * the view model's actions and starts the getEvents("event-campaign") request. A successful
 * response posts to campaignEvents and an error posts true to errorDialog. The fragment's own
 * disposables hold only the actions subscription, while the request's subscription is added to the
 * view model's disposables.
 */
package com.alsabex.selfcare.v2.campaignevents

import app.analytics.actions.ActionTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.campaign.ui.CampaignPageAdapter
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.databinding.CampaignEventsBinding
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import io.reactivex.disposables.CompositeDisposable
import com.alsabex.selfcare.v2.campaignevents.CampaignEventsViewModel as FaqViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.rxkotlin.plusAssign
import app.util.AppUtils.Companion.showDialogIfAdded

class CampaignEventsFragment : BaseFragment() {

    /**
     * Holds the actions subscription made in onViewCreated. It is cleared rather than disposed in
     * onDestroyView, so it can take new subscriptions when the view is recreated.
     */
    @JvmField val disposables = CompositeDisposable()

    /**
     * Koin's viewModel delegate resolves this lazily, and the instance outlives view recreation
     * because it is scoped to the fragment.
     */
    val viewModel: FaqViewModel by viewModel()

    private var listener: ActionTracker? = null
    lateinit var binding: CampaignEventsBinding
    lateinit var campaignAdapter: CampaignPageAdapter

    override fun getToolbarTitle(): String {
        // Falls back to an empty title while state has no value yet.
        return viewModel.state.getValue()?.title ?: ""
    }

    override fun getScreenTag(): String {
        return "CampaignEventsFragment"
    }

    override fun getInitialMessage(): String {
        return "CampaignEventsFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With as?, a host that does not implement ActionTracker leaves both listener and
        // actionHandler null instead of throwing.
        listener = context as? ActionTracker
        actionHandler = listener
    }

    /** Runs the campaign's action (the host's [ActionTracker], as [listener]). */
    @JvmField var actionHandler: actions.ActionHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_campaign_event, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty, and rows arrive later through addItems whenever campaignEvents emits.
        campaignAdapter = CampaignPageAdapter(emptyList())
        binding.recyclerView.apply {
            // Inside context.apply, this is the RecyclerView's Context, which LinearLayoutManager
            // needs, while layoutManager still resolves to the RecyclerView property.
            context.apply {
                layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            }
            adapter = campaignAdapter
        }
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // duplicate observers when it is recreated.
        viewModel.campaignEvents.observe(viewLifecycleOwner) {
            campaignAdapter.addItems(it)
        }
        viewModel.state.observe(viewLifecycleOwner) {
            // The emitted state is ignored, and getToolbarTitle rereads state.getValue(), which is
            // the value just delivered.
            activity?.title = getToolbarTitle()
        }
        // The emitted value is not inspected, so every emission, false included, builds and shows
        // the dialog.
        viewModel.errorDialog.observe(viewLifecycleOwner) {
            val builder = DialogBuilder().apply {
                title = getString(R.string.dialog_transport_error_title)
                message = getString(R.string.campaign_event_download_failed)
                positiveButton = getString(R.string.dialog_error_primary_button)
            }
            val dialog = SphereDialogFragment()
            val args = Bundle()
            // negativeButton is never set on the builder here, so whatever the builder holds is
            // passed.
            args.putString("x_title", builder.title)
            args.putString("x_pos_btn", builder.positiveButton)
            args.putString("x_neg_btn", builder.negativeButton)
            args.putString("x-msg", builder.message)
            // extras go in last, so an extra under one of the keys above overrides that value.
            args.putAll(builder.extras)
            dialog.arguments = args
            showDialogIfAdded(dialog, "SphereDialogFragment")
        }
        disposables += viewModel.actions.subscribe { handleAction(it) }
        // Load the campaign events page and keep the subscription in the view model's disposables
        val campaignViewModel = viewModel
        // This runs on every view creation, so returning to the screen issues a fresh request.
        // postValue lets both callbacks run off the main thread.
        campaignViewModel.disposables += campaignViewModel.repository.service.getEvents("event-campaign")
            .subscribe(
                { campaignViewModel.campaignEvents.postValue(it) },
                { campaignViewModel.errorDialog.postValue(true) }
            )
    }

    override fun onDestroyView() {
        // Clearing before super keeps the actions stream from reaching handleAction after the view
        // is torn down.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val DEFAULT_FLAGS = 0
        const val EMPTY_INT = 0

        @JvmStatic
        fun newInstance(bundle: Bundle?) = CampaignEventsFragment().also { fragment -> fragment.arguments = bundle }

        /** A true event shows the download-failed dialog (through the errorDialog observer). */
        @JvmStatic
        fun showErrorDialog(fragment: CampaignEventsFragment, show: Boolean) {
            // This uses setValue, so it must be called on the main thread. Passing false does
            // nothing.
            if (show) fragment.viewModel.errorDialog.value = true
        }
    }
}
