/*
 * Shows the contacts passed in the arguments in a searchable list and lets the user pick some of
 * them, each pick showing as a chip in a selected-contacts area. onCreate builds the list items,
 * which are one section header followed by the contacts. If there are no contacts, it instead asks
 * the host ActionTracker to show an alert popup. onViewCreated wires search filtering, the
 * adapter's click listener that adds or removes chips, the buttons, the dialogs and the view model
 * observers. selectedContacts, keyed by contact id, and the chip children of
 * selectedContactsLayout are updated together, and updateEmptyState switches between the empty
 * text and the chip container.
 */
package com.alsabex.selfcare.ui.contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alsabex.api.model.common.Action
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.contacts.adapter.ContactsBroadcastAdapter
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel

import app.analytics.actions.ActionTracker
import callbacks.SelectedItemInflateCallback
import app.click.ClickDispatcher
import contacts.ContactItem as ContactListItem
import contacts.ContactType
import contacts.ContactViewable
import app.databinding.BroadcastBindingBase
import app.dashboard5.ErrorDialogs
import app.referral.dialog.ReferralBroadcastDialog as DismissNotifier
import app.ui.listeners.ClickDispatcher as ClickHandler
import app.observer.FragmentObserver2
import app.observer.FragmentObserver3
import app.instrumentation.Instrumentation

import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactBroadcastFragment : BaseFragment(), DismissNotifier.DismissListener {

    /**
     * Resolved lazily through Koin on first access.
     */
    val viewModel: ReferralsViewModel by viewModel()

    var isRefreshing: Boolean = false

    /**
     * Assigned in onViewCreated after the search listener is registered; the listener only reads
     * it when the query text changes, which follows user input.
     */
    lateinit var adapter: ContactsBroadcastAdapter

    /**
     * Set in onCreateView, so any access before the view exists throws.
     */
    lateinit var binding: BroadcastBindingBase

    lateinit var errorDialog: android.app.Dialog

    /**
     * Filled once in onCreate: a header at index 0, then one entry per contact, and later passed
     * to the adapter.
     */
    var items: MutableList<ContactListItem> = mutableListOf()
    /**
     * Keyed by contact id, so selecting the same id again replaces the entry instead of adding a
     * second one.
     */
    @JvmField var selectedContacts = hashMapOf<String, ContactViewable>()

    var isBroadcastAllEnabled: Boolean = true

    var snackBarDetails: String? = null

    var loadingDialog: AlertDialog? = null

    var isProcessing: Boolean = false

    var callback: ActionTracker? = null

    companion object {
        val TAG = ContactBroadcastFragment::class.java.simpleName
        /**
         * Arguments read here are "contacts_list_key", "snackBarDetails" and
         * "isBroadcastAllEnabled"; a null bundle leads onCreate to the empty-list popup.
         */
        fun newInstance(
            bundle: Bundle?
        ): ContactBroadcastFragment {
            val fragment = ContactBroadcastFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast: if the host is not an ActionTracker, callback stays null and the empty-list
        // popup is not shown.
        callback = context as? ActionTracker
    }

    /**
     * Expects the menu to hold refer_text with a TextView action view; the cast throws otherwise.
     */
    override fun onToolbarMenuCreated(menu: Menu?) {
        (menu?.findItem(R.id.refer_text)?.actionView as TextView)
            .setOnClickListener(ClickDispatcher(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty turns a missing list into an empty one, which takes the popup branch below.
        val contactList =
            arguments?.getParcelableArrayList<ContactViewable>("contacts_list_key")
                .orEmpty()

        snackBarDetails = arguments?.getString("snackBarDetails") ?: null

        // Bundle.getBoolean returns false for a missing key, so the default of true applies only
        // when there are no arguments at all.
        isBroadcastAllEnabled = arguments?.getBoolean("isBroadcastAllEnabled") ?: true

        // Example: three contacts give four items, the "all" header plus three entries.
        if (contactList != null && contactList.isNotEmpty()) {
            items.add(ContactType(getString(R.string.contact_list_section_all)))
            contactList.forEach {
                // Each contact is copied into a new ContactViewable, with its selected flag
                // carried into isSelected.
                items.add(
                    ContactViewable(
                        id = it.id,
                        name = it.name,
                        phoneNumber = it.phoneNumber,
                        isSelected = it.selected
                    )
                )
            }
            // The view-loaded event is recorded only when there are contacts to show.
            Instrumentation.track("59e68def-6586-4116-8174-afe3726d82de",
                ViewIdentifierType.referral,
                null,
                UserAction.viewLoaded,
                null,
                null)
        } else {
            // With no contacts, the host is asked to show a popup with the empty-contact title and
            // message.
            callback?.track(
                Action(
                    type = "popup",
                    data = Action.Data(
                        popup = Action.Popup(
                            title = getString(R.string.broadcast_empty_contact_alert_title),
                            message = getString(R.string.broadcast_empty_contact_alert_desc)
                        )
                    )
                ), null
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = BroadcastBindingBase.inflate(inflater, container, false)


        return binding.root
    }

    private fun updateEmptyState() {
        // Both views test the same condition, so exactly one of them is visible.
        binding.emptySelectionText.visibility = if (selectedContacts.isEmpty()) View.VISIBLE else View.GONE
        binding.selectedContactsContainer.visibility = if (selectedContacts.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDismissed() {
        // Closing the referral broadcast dialog also leaves this screen.
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // There is no else branch, so when enabled the container keeps the visibility set in the
        // layout.
        if (!isBroadcastAllEnabled) {
            binding.broadcastAllContainer.visibility = View.GONE
        }

        if (snackBarDetails != null) binding.snackBarText.text = snackBarDetails!!

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filter.filter runs its work on a background thread and publishes results later,
                // so adapter.items may not yet reflect newText.
                adapter.filter.filter(newText)
                adapter.items.forEach {
                    if (it is ContactViewable) println(it.name)
                }

                return false
            }
        })

        adapter = ContactsBroadcastAdapter(
            appContext,
            items,
            object : ContactsBroadcastAdapter.OnContactClickListener {
                override fun onContactClicked(item: ContactViewable) {
                    // The branch follows the item's isSelected value at the moment of the click.
                    if (item.isSelected) {
                        selectedContacts[item.id] = item
                        // The chip is inflated off the main thread and handed to the callback, so
                        // it can appear after updateEmptyState has already run.
                        val inflater = AsyncLayoutInflater(requireContext())
                        inflater.inflate(R.layout.contact_broadcast_selected_item,
                            binding.selectedContactsLayout,
                            SelectedItemInflateCallback(item, this@ContactBroadcastFragment))
                    } else {
                        selectedContacts.remove(item.id)
                        val viewCount = binding.selectedContactsLayout.childCount
                        if (viewCount >= 0) {
                            for (n in 0..viewCount) {
                                val selectedChip = binding.selectedContactsLayout.getChildAt(n)
                                // Chips are matched through their tag; children without a
                                // ContactViewable tag of the same id are skipped.
                                val contactViewable = selectedChip?.tag as? ContactViewable
                                if (contactViewable != null && contactViewable.id == item.id) {
                                    binding.selectedContactsLayout.removeView(selectedChip)
                                    // Only the first matching chip is removed.
                                    break
                                }
                            }
                        }
                    }
                    updateEmptyState()
                }

            })

        val recyclerView =
            view.findViewById<RecyclerView>(R.id.referral_contacts_broadcast_recyclerview).also {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = adapter
            }

        binding.broadcastAllButton.setOnClickListener(ClickHandler(this@ContactBroadcastFragment, 4))

        // Refreshes the list once the adapter is attached.
        adapter.notifyDataSetChanged()

        // Built once here so it can be shown later without being rebuilt.
        errorDialog = ErrorDialogs.dialogFromResources(activity,
            R.string.dialog_error_title_network,
            R.string.dialog_error_message_unknown)
        // The progress dialog the result dialog is handed, for what follows it.
        loadingDialog = AlertDialog.Builder(requireContext()).setView(android.widget.ProgressBar(requireContext())).setCancelable(false).create()

        // Both observers are bound to the view lifecycle and stop receiving updates when the view
        // is destroyed.
        viewModel.errorState.observe(viewLifecycleOwner,
            FragmentObserver2(this, 5))

        viewModel.referralResponseState.observe(viewLifecycleOwner,
            FragmentObserver3(this, 4))
    }

    // Interface method
    override fun getScreenTag(): String = TAG

    // Interface method
    override fun getToolbarMenuResId(): Int = R.menu.action_refer_menu

    // Interface method
    override fun getToolbarTitle(): String = getString(R.string.screen_refer_contacts_broadcast)

    /**
     * Fixed message returned for this screen.
     */
    override fun getInitialMessage(): String {
        return "Refer contact broadcast"
    }

    /** Whether the "select all" box is ticked. */
    var selectAll = false

    /** Brings the selected-contacts area in line with the current selection. */
    fun refreshSelection() = updateEmptyState()

    /** Set while a send to the selected contacts is in flight; further taps on send do nothing. */
    @JvmField var sendInProgress = false

    /** Whether the user picked "select all", for the send analytics; null until chosen. */
    @JvmField var allContactsSelected: Boolean? = null
}
