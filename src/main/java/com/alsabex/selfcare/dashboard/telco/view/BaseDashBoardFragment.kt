package com.alsabex.selfcare.dashboard.telco.view

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.dashboard.callback2.DashboardCallbacks
import app.dashboard.callback2.DashboardView
import app.map.FragmentFactory
import account.AccountError
import bonus.BonusNotificationModel
import com.alsabex.api.model.account.BoostAddonModel
import com.alsabex.api.model.account.PopupModel
import com.alsabex.selfcare.ui.fragment.BaseFragment
import events.PaymentResult
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the home dashboard screens: holds the host that opens screens and deep links, the
 * progress dialog and the subscriptions, and leaves loading and showing the data to the subclass.
 */
abstract class BaseDashBoardFragment : BaseFragment() {

    companion object {
        const val CONTACTS_PERMISSION_REQUEST = 145
    }

    lateinit var uiController: FragmentFactory

    @JvmField
    var progressDialog: ProgressDialog? = null

    @JvmField
    val compositeDisposable = CompositeDisposable()

    /** Reloads the cards; [z] shows the pull-to-refresh spinner. */
    abstract fun loadDashboardData(z: Boolean)

    abstract fun onDashboardRefreshed()

    abstract fun onPermissionResult(i1: Int)

    /** Acts on what the screen was opened with (a card to show, a full-screen banner). */
    abstract fun handleDashboardData(bundle: Bundle?)

    abstract fun screenTag(): String

    abstract fun screenName(): String

    override fun getScreenTag(): String = screenTag()

    override fun getInitialMessage(): String = screenName()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        uiController = context as FragmentFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleDashboardData(arguments)
        loadDashboardData(false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onPermissionResult(requestCode)
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    /** Screen events of the dashboard: popups, the spinner, bonus and boost changes. */
    abstract class RefreshCallback : DashboardView.DashboardViewAdapter() {
        abstract fun onPopup(popupModel: PopupModel)
        abstract fun onSpinnerVisibility(showSpinner: Boolean)
        abstract fun onBonusNotification(bonusNotificationModel: BonusNotificationModel)
        abstract fun onBaseCardChanged()
        abstract fun onBoostAddonUpdated(boostModel: BoostAddonModel?, walletBalanceUpdated: Boolean)
    }

    /** Account events of the dashboard; a subclass reacts to payment results. */
    abstract class PaymentResultCallback : DashboardCallbacks.DashboardCallbacksAdapter() {
        abstract fun onPaymentResult(result: PaymentResult, error: AccountError?)
    }
}
