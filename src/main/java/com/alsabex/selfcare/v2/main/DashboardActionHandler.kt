/*
 * Turns dashboard actions into what the user sees: bottom sheets, dialog fragments, share flows, a
 * subscription activation and popups. shouldTrack lists the action types handled, and onTrack
 * branches on the type and reads the matching field of the action's data. At construction it
 * subscribes to the activity-scoped view models' LiveData and Rx streams. Their errors, popup
 * models, dismiss and refresh events come back into showServiceError, showPopupModel, showPopup,
 * dismissDialog and the activity's dashboard refresh. The sheet last shown is kept in
 * currentDialog so later dismiss events can close it, and every popup reaches the screen as a
 * "popup" action handed to the delegate.
 */
package com.alsabex.selfcare.v2.main

import app.analytics.actions.BaseActionTracker
import app.analytics.vas.VasAnalytics
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import banners.FullScreenBannerDialog as ActionFullScreenDialog
import callbacks.ActionCallbacks
import callbacks.ReferralCallbacks
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.alsabex.api.model.account.PopupModel
import com.alsabex.api.model.common.Action
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.DialogHelper
import com.alsabex.selfcare.ui.dialog.discount.DiscountAddonDialogFragment
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.CreditCapDialogFragment
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.DorlaViaDialogFragment
import com.alsabex.selfcare.ui.referrals.IntlBottomSheetListener
import com.alsabex.selfcare.v2.dialogs.ProductPopupBottomSheetDialog
import com.alsabex.selfcare.v2.main.navigation.data.Screen
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.TelcoShopViewModel
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import contacts.ContactViewable
import ui.faq.FaqViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.plans.BonusPopupItem
import app.plans.PlanAddonDialog
import app.plans.PlanUpdateDialog
import app.insurance.data.UserPreferences
import app.shop.PurchaseViewModel
import app.referral.ui.ReferralSheetBinder
import app.datepicker.ShopRoamingDialog
import app.session.UserSession
import subscription.ActivateSubscriptionRequest
import subscription.SubscriptionItem

/**
 * The Rx subscriptions made in init are added to the passed-in disposables; this class never
 * disposes them itself, so they last as long as the owner keeps that container alive.
 */
class DashboardActionHandler(
    val actionTypeControllerDelegate: ActionTypeControllerDelegate,
    @JvmField val activity: MainActivity,
    val disposables: CompositeDisposable
) : BaseActionTracker() {
    /**
     * The sheet most recently shown by an onTrack branch. Showing a new sheet only overwrites this
     * reference and does not close the one before it. dismissDialog leaves the reference set,
     * while reset also clears it.
     */
    var currentDialog: BottomSheetDialog? = null
    /**
     * The binder created by the last "referral_share"; each new referral share replaces it.
     */
    var referralSheet: ReferralSheetBinder? = null
    /**
     * The referral layout last added to a fragment's coordinator, kept so the next
     * "referral_share" removes it before adding a fresh one.
     */
    private var referralLayout: View? = null

    /**
     * Resolved lazily through Koin as view models of the activity, so these are the same instances
     * other code in that activity gets. The first access in init creates them at construction
     * time.
     */
    val purchaseViewModel: PurchaseViewModel by activity.viewModel()
    val entertainerViewModel: EntertainerViewModel by activity.viewModel()
    val faqViewModel: FaqViewModel by activity.viewModel()
    val telcoShopViewModel: TelcoShopViewModel by activity.viewModel()
    /**
     * Injected lazily from Koin through the activity; resolved on first use.
     */
    val vasAnalytics: VasAnalytics by activity.inject()
    val userPreferences: UserPreferences by activity.inject()
    val userSession: UserSession by activity.inject()

    init {
        // These LiveData observers are tied to the activity's lifecycle and stop with it, unlike
        // the Rx subscriptions below, which run until the disposables are cleared.
        purchaseViewModel.errorLiveData.observe(activity) { showServiceError(it) }
        purchaseViewModel.popupModelLiveData.observe(activity) { showPopupModel(it) }
        purchaseViewModel.popupLiveData.observe(activity) { (popup, bundle) -> showPopup(popup, bundle) }
        purchaseViewModel.dismissLiveData.observe(activity) { dismissDialog() }
        purchaseViewModel.refreshLiveData.observe(activity) { activity.refreshDashboard() }
        // shareErrors holds any Throwable. One that is not a GeneralServiceException becomes null
        // here, so showServiceError shows its generic title and message.
        faqViewModel.shareErrors.observe(activity) { showServiceError(it as? GeneralServiceException) }
        disposables += purchaseViewModel.dismissEvents.subscribe { dismissDialog() }
        disposables += purchaseViewModel.errorEvents.subscribe { showServiceError(it) }
        disposables += entertainerViewModel.errorSubject.subscribe { showServiceError(it as? GeneralServiceException) }
        disposables += entertainerViewModel.popupModelEvents.subscribe { showPopupModel(it) }
        disposables += entertainerViewModel.popupSubject.subscribe { showPopup(it, null) }

        // Refresh requests arrive both as LiveData and as an Rx stream, and either one triggers a
        // dashboard refresh.
        disposables += purchaseViewModel.refreshEvents.subscribe { activity.refreshDashboard() }
        // A bonus popup's activation (ClickDispatcher kind 9) ends here: the popup closes.
        purchaseViewModel.shareUrl.observe(activity) { app.mapper.ResultConsumer(this, 9).accept(it) }
        disposables += purchaseViewModel.popupModelEvents.subscribe { showPopupModel(it) }

        // The telco shop's popup streams. The pair-emitting ones are destructured into a popup and
        // its bundle.
        val shopViewModel = telcoShopViewModel
        disposables += shopViewModel.popupSubject.subscribe { showPopupModel(it) }
        disposables += shopViewModel.popupEvents.subscribe { (popup, bundle) -> showPopup(popup, bundle) }
        disposables += shopViewModel.dialogPopupEvents.subscribe { (popup, bundle) ->
            showPopup(
                popup,
                bundle
            )
        }
        // Error popups go through showPopupModel, which refreshes the dashboard before showing
        // them.
        disposables += shopViewModel.errorPopupModelEvents.subscribe { launchUrlData ->
            showPopupModel(launchUrlData)
        }
    }

    /**
     * Builds a new list on each call and matches the exact type string, including the leading '!'
     * of "!refresh_dashboard". A branch added to onTrack needs its type added here as well, or the
     * type is reported as not tracked.
     */
    override fun shouldTrack(action: Action): Boolean {
        return listOf(
            "product_purchase_popup",
            "product_popup",
            "referral_share",
            "share_on_ig",
            "full_screen_banner",
            "products",
            "payment_popup",
            "bonus_popup",
            "bundle_product_popup",
            "!refresh_dashboard",
            "settings_popup",
            "plan_update_popup",
            "activate_subscription"
        ).contains(action.type)
    }

    /**
     * extras supply the fragment tag for "referral_share" and are passed on to the settings
     * dialog. Other branches ignore them.
     */
    override fun onTrack(action: Action, extras: Bundle?) {
        // Every action whose data is null is dropped here, except "!refresh_dashboard", which
        // never reads data.
        if (action.data == null && action.type != "!refresh_dashboard") return
        when (action.type) {

            "product_popup",
            "bundle_product_popup" -> {
                // A sheet is shown only when discountAddon is present. ActionCallbacks wraps this
                // handler so the sheet can call back into it.
                val data = action.data
                val callbacks = ActionCallbacks(this)
                data?.discountAddon?.let { discountAddon ->
                    val bottomSheetDialog = ProductPopupBottomSheetDialog(
                        activity,
                        callbacks,
                        discountAddon,
                        purchaseViewModel,
                        entertainerViewModel,
                        userSession,
                        userPreferences
                    )
                    bottomSheetDialog.show()
                    // Stored so that purchase dismiss events close this sheet.
                    currentDialog = bottomSheetDialog
                }
            }

            "product_purchase_popup" -> {
                val data = action.data
                // Nothing happens without requestMeta. A restricted user sees the restricted
                // dialog instead of the purchase fragment.
                if (data?.productPurchasePopup?.requestMeta == null) return
                if (DialogHelper.isRestricted()) {
                    DialogHelper.showRestrictedDialog(activity)
                    return
                }
                // The request meta is passed to the fragment as its REQUEST_META argument. The
                // empty-string fallback only serves the nullable type after the check above.
                val requestMeta = data.productPurchasePopup?.requestMeta ?: ""
                DiscountAddonDialogFragment().apply {
                    arguments = Bundle().apply { putString("REQUEST_META", requestMeta) }
                }.show(activity.supportFragmentManager, "DiscountAddonDialog")
            }

            "payment_popup" -> {
                // The popupAction value picks the fragment. Any other value shows nothing.
                val popup = action.data?.paymentPopup ?: return
                when (popup.popupAction) {
                    Action.PaymentPopup.PopupAction.OUTSTANDING_BILL -> {
                        DorlaViaDialogFragment().apply {
                            show(
                                this@DashboardActionHandler.activity.supportFragmentManager,
                                "DorlaViaFragment"
                            )
                        }
                    }

                    Action.PaymentPopup.PopupAction.CREDIT_CAP -> {
                        CreditCapDialogFragment().apply {
                            show(
                                this@DashboardActionHandler.activity.supportFragmentManager,
                                "CreditCapFragment"
                            )
                        }
                    }

                    else -> {

                    }
                }
            }

            "full_screen_banner" -> {
                val data = action.data
                data?.fullScreenBanner?.let {
                    // Any banner dialog already shown under the same tag is dismissed first, so at
                    // most one full-screen banner is open. The banner object goes into the new
                    // dialog's arguments as a Serializable.
                    val oldDialog =
                        activity.supportFragmentManager.findFragmentByTag("ActionFullScreenDialogFragment")
                    (oldDialog as DialogFragment?)?.dismiss()
                    ActionFullScreenDialog().apply {
                        arguments = Bundle().apply { putSerializable("x-result", it) }
                    }.show(activity.supportFragmentManager, "ActionFullScreenDialogFragment")
                }
            }

            "products" -> {
                val data = action.data
                // The products are copied into a list for the roaming dialog, which becomes
                // currentDialog.
                data?.products?.let { products ->
                    val dialog = ShopRoamingDialog(activity, telcoShopViewModel,
                        products.toList(), vasAnalytics
                    )
                    dialog.show()
                    currentDialog = dialog
                }
            }

            "share_on_ig" -> {
                val data = action.data
                data?.shareOnIG?.let {
                        // A share without an image URL ends onTrack here without doing anything.
                        val imageUrl = it.imageUrl ?: return
                        // With blank text, the share entities for the image URL are loaded on the
                        // io scheduler. They are delivered on the main thread into faqViewModel's
                        // LiveData. Errors go to shareErrors, which init observes and shows as a
                        // service error popup.
                        if (it.text.isNullOrBlank()) {
                            // Without share text, the share content is loaded in the background first
                            val shareViewModel = faqViewModel
                            // The subscription belongs to faqViewModel's disposables, not to this
                            // handler's.
                            val shareDisposables = shareViewModel.disposable
                            val shareRepository = shareViewModel.shareRepository
                            shareDisposables += Single.fromCallable { imageUrl }
                                .map { url -> shareRepository.getShareEntities(url) }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    { entities -> shareViewModel.shareEntities.value = entities },
                                    { error -> shareViewModel.shareErrors.value = error }
                                )
                        } else {
                            // Missing values fall back to defaults. A colour without '#' gets one,
                            // so "FFFFFF" becomes "#FFFFFF".
                            var text = it.text ?: ""
                            var defaultIncentive = it.amount ?: 32.55
                            var defaultTextColor = it.textColor ?: "FFFFFF"
                            if (!defaultTextColor.startsWith('#')) {
                                defaultTextColor = "#$defaultTextColor"
                            }

                            // Glide loads the trimmed URL as a GIF at a fixed 1080 by 1900 size
                            // and hands the frame source to the activity's share method on
                            // success.
                            Glide.with(activity)
                                .asGif()
                                .load(imageUrl.trim())
                                .override(1080, 1900)
                                .into(object : CustomTarget<GifDrawable>() {
                                    override fun onResourceReady(
                                        resource: GifDrawable,
                                        transition: Transition<in GifDrawable>?
                                    ) {
                                        activity.shareImage(resource, defaultIncentive, text, defaultTextColor)
                                    }

                                    // The drawable is passed straight to shareImage and never kept
                                    // here, so a cleared load has nothing to release.
                                    override fun onLoadCleared(placeholder: Drawable?) {
                                    }
                                })
                        }
                    }
            }

            "bonus_popup" -> {
                val data = action.data
                data?.bonusPopup?.let {
                    // Only BIRTHDAY_BONUS opens a sheet; other bonus kinds are ignored.
                    when (it.popupAction) {
                        Action.BonusPopup.PopupAction.BIRTHDAY_BONUS -> {
                            val bonusDialog = BonusPopupItem(activity, purchaseViewModel, it)
                            bonusDialog.show()
                            currentDialog = bonusDialog
                        }

                        else -> {

                        }
                    }
                }
            }

            "referral_share" -> {
                val data = action.data

                // The target fragment is found by the "tag" extra, falling back to the home
                // screen's tag. Without a referral share or a matching fragment the branch does
                // nothing.
                val mFrgRef = activity.supportFragmentManager.findFragmentByTag(extras?.getString("tag") ?: Screen.HOME.tag
                )
                if (data?.referralShare != null && mFrgRef != null) {

                    // The share text is preferred, and the referral amount is used only when there
                    // is no text.
                    val variableamt = data.referralShare?.shareOnIG?.text ?: data.referralShare?.amount
                    var keyElementText = data.referralShare?.shareOnIG?.imageUrl
                    val inviterOffer = data.referralShare?.shareOnIG?.amount
                    var link = data.referralShare?.shareOnIG?.textColor
                    var codeunm = data.referralShare?.code

                    val listener = IntlBottomSheetListener(
                        mFrgRef.requireActivity(),
                        ReferralCallbacks(mFrgRef, codeunm, variableamt, keyElementText, inviterOffer, link)
                    )

                    // The container can be null. Then the new layout is inflated but never
                    // attached, the previous one stays where it was, and the binder still binds
                    // the detached view.
                    var container = mFrgRef.view?.findViewById<CoordinatorLayout>(R.id.coordinator_container)
                    val bottomlayout = mFrgRef.layoutInflater.inflate(R.layout.refer_bottom_sheet, container, false)
                    val bottomSheet = bottomlayout.findViewById<View>(R.id.refer_bottom_sheet_root)
                    // The previous referral layout is removed before the new one is added, so
                    // repeated shares do not stack sheets in the coordinator.
                    if (container != null) {
                        referralLayout?.let { container.removeView(it) }
                    }
                    if (container != null) {
                        container.addView(bottomlayout)
                        referralLayout = bottomlayout
                    }
                    val sheet = ReferralSheetBinder(listener)
                    referralSheet = sheet
                    sheet.bind(bottomSheet, mFrgRef.layoutInflater)

                    // The sheet opens only while the fragment is visible, starting from an empty
                    // contact. Otherwise it is bound but left hidden.
                    if (mFrgRef.isVisible) {
                        referralSheet?.apply {
                            this.listener = listener
                            show(ContactViewable.CREATOR.empty())
                        }
                    }
                }
            }

            "!refresh_dashboard" -> {
                activity.refreshDashboard()
            }

            "settings_popup" -> {
                val data = action.data
                data?.settingsPopup?.let {
                    // The extras go to the dialog, which becomes currentDialog so dismiss events
                    // reach it.
                    PlanAddonDialog(activity, it, purchaseViewModel, extras).apply { show(); currentDialog = this }
                }
            }

            "plan_update_popup" -> {
                val data = action.data
                data?.planUpdatePopup?.let {
                    PlanUpdateDialog(activity, it, purchaseViewModel, userPreferences).apply { show(); currentDialog = this }
                }
            }

            "activate_subscription" -> {
                action.data?.activateSubscription?.let {
                    val viewModel = purchaseViewModel
                    // The request carries the session's user id, the stored service instance
                    // number and one item for the product, with an empty id when the product has
                    // none.
                    val userId = userSession.getUserId()
                    val serviceInstanceNumber = userPreferences.serviceInstanceNumber
                    val productId = it.product.id
                    val request = ActivateSubscriptionRequest(
                        userId,
                        serviceInstanceNumber,
                        listOf(SubscriptionItem(productId = productId ?: ""))
                    )
                    // This subscription belongs to the view model's disposables, not this
                    // handler's. A response that is not successful ends in the error callback.
                    viewModel.disposables += viewModel.subscriptionService.activateSubscription(request)
                        .map { response -> if (response.isSuccessful) response.body() else throw retrofit2.HttpException(response) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { result -> viewModel.onSubscriptionActivated(result) },
                            { error -> viewModel.onActivationError(activity, error) }
                        )
                }
            }
        }
    }

    /**
     * Closes the current sheet only while it is showing and keeps the reference, so a later call
     * on a closed sheet does nothing.
     */
    fun dismissDialog() {
        if (currentDialog != null && currentDialog?.isShowing == true) {
            currentDialog?.dismiss()
        }
    }

    /**
     * A null exception or null fields fall back to the generic error title and activation error
     * message from resources.
     */
    fun showServiceError(e: GeneralServiceException?) {
        showPopup(
            Action.Popup(
                title = e?.title ?: activity.getString(R.string.error),
                message = e?.message
                    ?: activity.getString(R.string.sphere_success_activation_error_label)
            ), null
        )
    }

    /**
     * Wraps the popup in a "popup" action for the delegate. When the delegate returns no handler,
     * the popup is dropped without being shown.
     */
    fun showPopup(popup: Action.Popup, extra: Bundle?) {
        Action("popup", Action.Data(popup = popup)).let {
            actionTypeControllerDelegate.handleAction(it, this)?.track(it, extra)
        }
    }

    fun showPopupModel(popupModel: PopupModel) {
        // Each popup model also refreshes the dashboard, before the popup is built.
        activity.refreshDashboard()
        // A null or empty deeplink gives the button a "quit" action. Otherwise the button opens
        // the deeplink, titled with the popup's title.
        Action.Popup(
            primaryButton = Action.Button(
                title = popupModel.buttonTitle,
                action = if (popupModel.deeplink.isNullOrEmpty()) Action(
                    "quit",
                    null
                ) else Action(
                    type = "deeplink", data = Action.Data(
                        deepLink = Action.DeepLink(popupModel.title, popupModel.deeplink))
                )
            ),
            title = popupModel.title,
            message = popupModel.message
        ).let { showPopup(it, null) }
    }

    /** The Java dispatchers' name for [dismissDialog]. */
    fun dismissCurrentDialog() = dismissDialog()

    /** The Java dispatchers' name for [showPopupModel]. */
    fun showPopupFromModel(popupModel: PopupModel) = showPopupModel(popupModel)

    /** A failed activation: its mapped service error is shown like any service error. */
    fun showActivationError(e: GeneralServiceException?) = showServiceError(e)

    /** An action waiting to run once the dashboard is ready; cleared after a failure. */
    var pendingAction: Action? = null

    /** After a failed action: the sheet it opened is closed. */
    fun reset() {
        // Unlike dismissDialog, this dismisses without checking isShowing and then drops the
        // reference.
        currentDialog?.dismiss()
        currentDialog = null
    }

    /** The host the share popup takes its texts from and whose progress dialog it closes. */
    @JvmField val fragment: MainActivity = activity

    /** Ends the loading shown while share content was fetched: closes the open sheet. */
    fun hideLoading() = dismissDialog()

    /** The Java dispatchers' name for [hideLoading]. */
    fun hideProgress() = hideLoading()

    /**
     * Offers to switch to another SIM of the account: a popup whose button opens the multi-SIM
     * tab of the dashboard; [extra] goes with the popup.
     */
    fun showSwitchSimDialog(extra: Bundle?) {
        // The multi-SIM title serves as both the popup title and the button title; the button's
        // deeplink opens "multi-sim-dashboard".
        val title = activity.getString(R.string.multi_sim)
        val open = Action(type = "deeplink", data = Action.Data(deepLink = Action.DeepLink(title, "multi-sim-dashboard")))
        showPopup(Action.Popup(primaryButton = Action.Button(title = title, action = open), title = title), extra)
    }
}
