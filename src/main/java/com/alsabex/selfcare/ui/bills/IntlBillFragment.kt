/*
 * Shows the international bills list. It asks BillsViewModel for the bills each time its view is
 * created, connects the view model's LiveData fields to the list adapter, the progress handling
 * and a set of observer classes, and sends popup and dialog actions to the host's ActionTracker.
 * The host context supplies listener, navigator and fragmentFactory in onAttach only when it
 * implements those types; otherwise they stay null and every call through them is skipped.
 * onActivityResult reloads the bills, shows loading or reports a failure when certain other
 * screens return.
 */
package com.alsabex.selfcare.ui.bills

import app.analytics.actions.ActionTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billingservice.BillingService
import app.databinding.IntlBillBinding
import billslistener.PlusFragmentListener
import bills.ui.BillsAdapter
import com.alsabex.api.model.common.Action
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.CustomDialog
import com.alsabex.selfcare.ui.fragment.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.insurance.data.UserPreferences
import app.flags.AuidLinkingFlags
import app.flags.RemoteConfigProxyFactory

class IntlBillFragment : BaseFragment() {

    /**
     * Set in onAttach when the host implements ActionTracker; it receives the popup, dialog and
     * failure actions.
     */
    @JvmField var navigator: ActionTracker? = null
    @JvmField var listener: PlusFragmentListener? = null

    @JvmField var binding: IntlBillBinding? = null
    /**
     * Both strings are set in onViewCreated and must be set before the failure branch of
     * onActivityResult reads them as fallbacks.
     */
    private lateinit var genericErrorMessage: String
    private lateinit var genericErrorTitle: String

    /**
     * The proxy is built only on first access.
     */
    val remoteConfig: AuidLinkingFlags by lazy { RemoteConfigProxyFactory.createProxy((AuidLinkingFlags::class.java)) }
    val billingService: BillingService by inject()
    val accountService: UserPreferences by inject()

    val viewModel: BillsViewModel by viewModel()

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val INIT_MARKER = 0
        const val INITIAL_STATE = 0
        const val REQUEST_CODE = 0
        const val DEFAULT_VALUE = 0
        const val DEFAULT_VISIBILITY = 0
        const val DEFAULT_CODE = 0
    }

    /**
     * Null until onViewCreated creates it, so each use goes through a null check.
     */
    @JvmField var adapter: BillsAdapter? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Request codes 2000 and 7717 reload only with RESULT_OK. Under 1905, result codes 1906,
        // 1908 and 1907 each have their own branch and any other result is ignored. Other request
        // codes go to the superclass.
        when (requestCode) {
            2000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.refreshBills()
                }
            }

            7717 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.refreshBills()
                }
            }
            1905 -> {
                when (resultCode) {
                    1906 -> {
                        viewModel.refreshBills()
                    }
                    1908 -> {
                        viewModel.showLoading()
                    }
                    1907 -> {
                        intent?.extras?.let {
                            // The safe cast gives null when the extra is missing or of another
                            // type, and the generic dialog path runs instead.
                            val exception = it.getSerializable("result_throwable") as? GeneralServiceException
                            if (exception != null) {
                                val quitAction = Action("quit", null)
                                val popup = Action.Popup(Action.Button(null, quitAction), icon = null,
                                        title = exception.title, message = exception.message)
                                // The popup's single button carries the "quit" action; with no
                                // navigator nothing is shown.
                                navigator?.track(Action("popup", Action.Data(popup = popup)), null)
                            } else {
                                // Bundle.getString with a default returns the generic text when
                                // the key is absent.
                                val title = it.getString(
                                        "result_failure_title",
                                        genericErrorTitle
                                    )
                                val message = it.getString(
                                        "result_failure_message",
                                        genericErrorMessage
                                    )
                                // The context is null once the fragment is detached, and the
                                // dialog is then skipped.
                                context?.let { ctx ->
                                    CustomDialog.Builder().apply {
                                        this.title = title
                                        this.message = message
                                    }.show(ctx)
                                }
                            }
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PlusFragmentListener) listener = context
        if (context is ActionTracker) navigator = context
        // The safe cast leaves fragmentFactory null when the host is not a FragmentFactory.
        fragmentFactory = context as? app.map.FragmentFactory
    }

    /** The host's fragment factory, for the screens this one opens; null when the host is not one. */
    @JvmField var fragmentFactory: app.map.FragmentFactory? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The bills load again on every view creation, including a return from the back stack.
        lifecycle.addObserver(viewModel)
        binding = IntlBillBinding.inflate(inflater)
        viewModel.refreshBills()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        genericErrorMessage = getString(R.string.dialog_error_message_unknown)
        genericErrorTitle = getString(R.string.dialog_error_title)

        // The observers are added before the adapter exists. LiveData delivers values only once
        // the view lifecycle has started, which is after this method has set adapter.
        viewModel.bills.observe(viewLifecycleOwner, { adapter?.updateData(it) })
        viewModel.isLoading.observe(viewLifecycleOwner, { if (it) showProgressDialog() else dismissProgressDialog() })
        // An isEmpty value of true, which comes after a failed load, hides the whole list.
        viewModel.isEmpty.observe(viewLifecycleOwner, { binding?.billsList?.visibility = if (it) View.GONE else View.VISIBLE })
        viewModel.billTimestamp.observe(viewLifecycleOwner, { adapter?.updateTimestamp(it) })
        viewModel.isRefreshing.observe(viewLifecycleOwner, { })
        viewModel.popupAction.observe(viewLifecycleOwner, { navigator?.track(it, null) })
        viewModel.error.observe(viewLifecycleOwner, app.dashboard.observers.LiveDataObserver(this, 2))
        viewModel.billId.observe(viewLifecycleOwner, app.dashboard.observers.FragmentStateObserver(this, 2))
        viewModel.billDate.observe(viewLifecycleOwner, app.listeners4.FragmentObserver(this, 2))
        viewModel.billCount.observe(viewLifecycleOwner, app.ui.listeners2.ViewStateObserver(this, 2))
        viewModel.billUrl.observe(viewLifecycleOwner, app.callbacks6.FragmentEventObserver(this, 4))
        viewModel.billHistory.observe(viewLifecycleOwner, app.eventlisteners.SwitchingObserver(this, 2))
        // The footer takes the id that listener.showFile returns; with no listener, or a null id,
        // it gets View.GONE instead.
        viewModel.billFile.observe(viewLifecycleOwner, { val id = listener?.showFile(it); id?.let { adapter?.updateFooter(id) } ?: adapter?.updateFooter(View.GONE) })
        viewModel.dialogAction.observe(viewLifecycleOwner, { navigator?.track(it, null) })
        viewModel.downloadState.observe(viewLifecycleOwner, app.observer.LiveDataObserver3(this, 3))
        // A row's change refreshes the row; no bill (the convenience-store buttons) opens the store payment page.
        viewModel.selectedBill.observe(viewLifecycleOwner, { if (it != null) app.observer.FragmentObserver2(this, 4).onChanged(it) else fragmentFactory?.createFragment(2057, false, null) })
        viewModel.loadingVisibility.observe(viewLifecycleOwner, app.observer.FragmentObserver3(this, 3))
        viewModel.itemClicked.observe(viewLifecycleOwner, app.observer.LiveDataObserver(this, 3))

        // The adapter starts with no rows, and the bills observer fills it.
        adapter = BillsAdapter(emptyList(), requireActivity(), viewModel, navigator, listener)
        binding?.billsList?.layoutManager = LinearLayoutManager(requireActivity().applicationContext, RecyclerView.VERTICAL, false)
        binding?.billsList?.adapter = adapter

        // Starts the billing service at the end of setup, whether or not a load is still running.
        billingService.start()
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.onboarding_bills)
    }

    override fun getScreenTag(): String {
        return "IntlBillFragment"
    }

    override fun getInitialMessage(): String? {
        return "IntlBillFragment"
    }

    /** Shows that the bills are loading. */
    fun showProgressDialog() = billingService.start()

    /** The bills answered: the loading state ends. */
    fun dismissProgressDialog() = billingService.stopLoading()

    /** A dialog may be shown only while the screen is attached and its state not yet saved. */
    fun canShowDialog(): Boolean = isAdded && !isStateSaved
}
