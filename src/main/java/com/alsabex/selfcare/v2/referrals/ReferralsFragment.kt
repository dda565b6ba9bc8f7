/*
 * Shows a pull-to-refresh list of referrals from ReferralsViewModel, with a bottom sheet for
 * sharing an invite code and a contact-sync step for inviting contacts. onAttach picks up
 * whichever host interfaces the activity implements, onCreateView inflates and stores the views,
 * and onViewCreated binds the sheet, adapter and LiveData observers, then starts a load. The share
 * callback reads the mutable name, code, reward and URL fields each time it is asked, so a code
 * delivered later through codeState is used by later shares. When dialogState emits a reward,
 * flags go into contactsBundle and contact sync starts; its callback adds the deduplicated
 * contacts to the same bundle and hands it to the host's switchToFragment.
 */
package com.alsabex.selfcare.v2.referrals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.selfcare.model.sync.Contact
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.contacts.ContactSync
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.ui.fragment.BonusFragment.FragmentLauncher
import com.alsabex.selfcare.ui.referrals.IntlBottomSheetListener
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel
import contacts.ContactViewable
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import app.analytics.referral.ReferralEvents
import app.referral.ui.ReferralSheetBinder
import app.referral.ui.ShareCallback
import app.referrals.ui.ReferralsAdapter
import app.analytics.actions.ActionTracker

class ReferralsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only when the host activity implements ActionTracker; otherwise it stays null and
     * actionEvent emissions are dropped by the safe call.
     */
    var actionTracker: ActionTracker? = null

    /**
     * Assigned only in onAttach when the host implements FragmentFactory; as with any lateinit
     * property, reading it before assignment throws.
     */
    lateinit var mContainer: FragmentFactory

    private var fragmentLauncher: FragmentLauncher? = null

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var referralsList: RecyclerView

    @JvmField var contactSync: ContactSync? = null

    @JvmField var bottomSheetBinder: ReferralSheetBinder? = null
    /**
     * Koin resolves the view model lazily, on the first read of viewModel.
     */
    private val viewModelLazy = inject<ReferralsViewModel>()

    @JvmField var progressBar: ProgressBar? = null

    val viewModel: ReferralsViewModel
        get() = viewModelLazy.value

    @JvmField var firstName: String = ""
    @JvmField var inviteCode: String = ""
    @JvmField var lastName: String = ""
    @JvmField var countryIso: String = ""
    @JvmField var rewardAmount = 32.55
    @JvmField var shareUrl: String? = null

    /**
     * Koin injection, resolved lazily; track() is called once at the end of each onViewCreated.
     */
    private val contactSyncLazy = inject<ReferralEvents>()

    /**
     * One bundle is reused across the dialogState observer and the contact-sync callback, so the
     * flags stored by the first are still present when the second adds the contact list and passes
     * the bundle on.
     */
    @JvmField var contactsBundle = Bundle()

    /**
     * Each callback method reads the field at call time rather than copying it here, so the sheet
     * always sees current values.
     */
    private val bottomSheetListener = IntlBottomSheetListener(this, object : ShareCallback {
        override fun activity(): FragmentActivity? {
            return this@ReferralsFragment.activity
        }

        override fun inviteCode(): String {
            return inviteCode
        }

        override fun rewardAmount(): Double {
            return rewardAmount
        }

        override fun countryIso(): String {
            return countryIso
        }

        override fun fullName(): String {
            // Always joins with a single space, so empty names still produce a space, and a first
            // name "first" with an empty last name gives "first ".
            return "$firstName $lastName"
        }

        override fun shareUrl(): String? {
            return shareUrl
        }
    })

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The list reloads only when the result explicitly reports the
        // code as edited; a missing intent or extra leaves it unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val codeEdited = intent?.getBooleanExtra("referral_code_edited", false)
            if (codeEdited != null && codeEdited) {
                viewModel.loadReferrals()
            }
        }
    }

    /**
     * Each interface is checked on its own, so a host may implement any subset; the fields for the
     * rest keep their previous values.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActionTracker) {
            actionTracker = context
        }
        if (context is FragmentFactory) {
            mContainer = context
        }
        if (context is FragmentLauncher) {
            fragmentLauncher = context
        }
    }

    /**
     * Inflated with attachToRoot false because the fragment manager attaches the returned root;
     * the stored views are used later in onViewCreated.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val root = layoutInflater.inflate(R.layout.layout_referrals_fragment, viewGroup, false)
        swipeRefreshLayout = root.findViewById(R.id.swipe_container)
        referralsList = root.findViewById<RecyclerView>(R.id.referrals_list)
        progressBar = root.findViewById(R.id.progress_bar)
        return root
    }

    override fun onRefresh() {
        viewModel.loadReferrals()
    }

    /**
     * Does nothing until contactSync exists, since it is created in onViewCreated; only the first
     * grant result is checked, and 0 is PackageManager.PERMISSION_GRANTED.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        contactSync?.let {
            timber.log.Timber.tag("ContactSyncUtil").d(
                    "someething started"
            )
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                timber.log.Timber.tag("ContactSyncUtil")
                        .d("onRequestPermissionsResult. Permission granted! Launching contact sync")
                it.checkPermissionAndSync()
            } else {
                timber.log.Timber.tag("ContactSyncUtil")
                        .d("onRequestPermissionsResult. contact sync not granted")
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // this.view is the root returned by onCreateView, the same view passed in here.
        val coordinatorLayout = this.view?.findViewById<CoordinatorLayout>(R.id.ref_coordinator_container)
        val sheet = layoutInflater.inflate(R.layout.refer_bottom_sheet, coordinatorLayout, false)
        val sheetRoot = sheet.findViewById<View>(R.id.refer_bottom_sheet_root)
        // If the coordinator is not found, the sheet is inflated and bound but never added to the
        // layout.
        coordinatorLayout?.run { removeView(sheet) }
        coordinatorLayout?.run { addView(sheet) }
        bottomSheetBinder = ReferralSheetBinder(bottomSheetListener)
        bottomSheetBinder?.bind(sheetRoot, layoutInflater)
        swipeRefreshLayout.setOnRefreshListener(this)
        referralsList.layoutManager = LinearLayoutManager(activity?.applicationContext, LinearLayoutManager.VERTICAL, false)
        // The load starts before the adapter and observers are attached; LiveData hands the latest
        // value to an observer when it becomes active, so an early result is still shown.
        viewModel.loadReferrals()
        val referralsAdapter = ReferralsAdapter(requireActivity(), viewModel)
        referralsList.adapter = referralsAdapter
        viewModel.itemsState.observe(viewLifecycleOwner, Observer { items -> referralsAdapter.setItems(items) })
        // Every emission, true or false, stops the swipe indicator, so during a pull-to-refresh
        // only the progress bar shows loading.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer<Boolean> { loading ->
            progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
            swipeRefreshLayout.isRefreshing = false
        })
        viewModel.actionEvent.observe(viewLifecycleOwner, Observer { action ->
            actionTracker?.track(action)
        })
        // A null reward is ignored; otherwise the broadcast flag and the snackbar title are stored
        // in contactsBundle before sync starts, so they are present when the contacts callback
        // sends the bundle on.
        viewModel.dialogState.observe(viewLifecycleOwner, Observer { reward ->
            reward?.let { contactsBundle.putBoolean("isBroadcastAllEnabled", it.broadcastAllEnabled); contactsBundle.putString("snackBarDetails", it.snackBarDetails.title); contactSync?.checkPermissionAndSync() }
        })
        // Feeds the share callback's inviteCode(), which reads this field each time it is called.
        viewModel.codeState.observe(viewLifecycleOwner, Observer<String> { code ->
            inviteCode = code
        })
        viewModel.messageState.observe(viewLifecycleOwner, Observer<String> { str ->
            fragmentLauncher?.launchFragment(this@ReferralsFragment, str)
        })
        viewModel.screenState.observe(viewLifecycleOwner, app.observer.FragmentObserver(this@ReferralsFragment, 7))
        contactSync = ContactSync(activity, context, this, object : ContactSync.ContactsCallback {
            override fun onContactsSynced(contactsList: List<Contact>) {
                val contacts = ArrayList<ContactViewable>()
                // Holds each normalized number already added; only membership is checked, so the
                // first contact with a given number wins.
                val seenNumbers = LinkedHashSet<String>()
                for (contact in contactsList) {
                    // Numbers are compared without spaces and dashes so each one is listed once
                    val number = Regex("[ -]").replace(contact.phoneNumber(), "")
                    if (!seenNumbers.contains(number)) {
                        seenNumbers.add(number)
                        // The item id is the contact id with the normalized number appended, e.g.
                        // id "7" and "+1 555-0100" give "7+15550100"; a later "+1 5550100" is
                        // skipped as a duplicate.
                        contacts.add(ContactViewable("${contact.id()}$number", contact.name(), number, false))
                    }
                }
                contactsBundle.putParcelableArrayList("contacts_list_key", contacts)
                // The bundle still carries any flags set earlier by the dialogState observer.
                mContainer.switchToFragment(2041, false, contactsBundle)
            }
        })
        contactSyncLazy.value.track()
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.refer_your_friends)
    }

    override fun getScreenTag(): String
        = "ReferralsFragment"

    override fun getInitialMessage(): String
        = "ReferralsFragment"

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_STATE = 0
    }


    /** The host that opens the referral code editor; null when the activity is not one. */
    val sheetHost: FragmentLauncher? get() = fragmentLauncher
}
