package com.alsabex.selfcare.sweetner.circlesinfinite.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks6.ActionObserver
import app.callbacks6.FragmentEventObserver
import app.eventlisteners.SwitchingObserver
import app.listeners4.InfiniteManageModel
import app.listeners4.SubscribeFragment
import app.listeners4.SweetenerAdapter
import app.listeners4.SwipeRefreshListener
import app.observer.ObserverDispatcher
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Manage Circles Infinite (unlimited XP) benefits (#17000): the sweetener page's rows from
 * [CirclesInfiniteViewModel.state], pull-to-refresh polling, and the popups and errors the
 * view model posts. Observers are the app's shared dispatchers (ObserverDispatcher kind 4...).
 */
class CirclesInfiniteManageFragment : BaseFragment(), SweetenerAdapter.ItemActionListener {
    val viewModel by viewModel<CirclesInfiniteViewModel>()
    lateinit var viewAdapter: SweetenerAdapter
    /** The popup last shown, dismissed before the next one (FragmentEventObserver kind 3). */
    @JvmField var alertDialog: AlertDialog? = null
    /** The progress dialog of a running request; the error observer closes it. */
    @JvmField var progressDialog: android.app.ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_circles_infinite_manage, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewAdapter = SweetenerAdapter(ArrayList(), this, requireContext())
        view.findViewById<RecyclerView>(R.id.rv_sweetener).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = viewAdapter
        }
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        refresh.setOnRefreshListener(SwipeRefreshListener(this))
        viewModel.addonsState.observe(viewLifecycleOwner, ObserverDispatcher(this, 4))
        viewModel.state.observe(viewLifecycleOwner, ObserverDispatcher(this, 4))
        viewModel.popupModel.observe(viewLifecycleOwner, FragmentEventObserver(this, 3))
        viewModel.messageEvent.observe(viewLifecycleOwner, SwitchingObserver(this, 1))
        viewModel.timerValue.observe(viewLifecycleOwner, ActionObserver(view, refresh, 1))
        viewModel.startPolling()
    }

    /** A row's popup: the sheet that shows the product's texts and price and, on its button, subscribes or unsubscribes. */
    override fun onPopupAction(popupInfo: InfiniteManageModel.PopupInfo, action: String) {
        SubscribeFragment.newInstance(popupInfo, action).show(childFragmentManager, SubscribeFragment.TAG)
    }

    /** Shows the popup; its button opens [deeplink] when there is one. */
    fun showPopupDialog(title: String?, message: String?, buttonTitle: String?, deeplink: String?) {
        val context = context ?: return
        // The popup answers the sheet's request, so the sheet goes.
        (childFragmentManager.findFragmentByTag(SubscribeFragment.TAG) as? SubscribeFragment)?.dismiss()
        alertDialog = MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonTitle ?: getString(R.string.okay)) { _, _ ->
                deeplink?.let {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(context.packageName))
                }
            }
            .show()
    }

    override fun getScreenTag(): String = "CirclesInfiniteManageFragment"
    override fun getInitialMessage(): String = "CirclesInfiniteManage"

    companion object {
        const val REQUEST_CODE = 0

        @JvmStatic
        fun newInstance(bundle: Bundle?) = CirclesInfiniteManageFragment().apply { arguments = bundle }

        /**
         * An error popup. [defaults] flags the arguments the caller left out (1 title, 4 button,
         * 8 deeplink): a left-out title is the generic error title.
         */
        @JvmStatic
        fun showErrorDialog(
            fragment: CirclesInfiniteManageFragment, title: String?, message: String?,
            buttonTitle: String?, deeplink: String?, defaults: Int
        ) = fragment.showPopupDialog(
            if (defaults and 1 != 0) fragment.getString(R.string.dialog_error_title) else title,
            message ?: fragment.getString(R.string.dialog_error_message_unknown), buttonTitle, deeplink
        )
    }
}
