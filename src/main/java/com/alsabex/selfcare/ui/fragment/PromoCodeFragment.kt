/*
 * Shows a promo-code entry card inside a pull-to-refresh list and reacts to the server's verdict
 * on a submitted code. onCreateView reads any code passed in the arguments, then builds the card
 * container with that code and attaches it to the list. It also counts screen opens in shared
 * preferences. Between onStart and onStop a response listener is registered: success tells the
 * card and, for redeemed promos, posts a delayed runnable; failure tells the card and shows an
 * error dialog.
 */
package com.alsabex.selfcare.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model.PromoResult as PromoCodeResult
import bonuslisteners.PromoCodeCardListener
import callbacks.ResponseCallbacks
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bonus.PromoCodeCard
import com.alsabex.selfcare.ui.bonus.PromoCodeCardContainer
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog
import app.api3.Player2 as PlayerController
import eventbus.EventSubscriber
import eventmodels.AppEvent
import fragmentbase.BaseTabFragment
import app.callbacks5.PromoAppliedRunnable
import app.image.ImageLoader
import com.bumptech.glide.RequestManager
import listlayouts.ListLayout
import listlayouts.ListLayoutAdapter
import results.ResultConverter as ControllerResponse
import app.dashboard5.ErrorDialogs as ErrorDialogHelper
import app.dashboard5.ViewUtils as KeyboardHelper
import app.instrumentation.Instrumentation as ViewTracker

class PromoCodeFragment : BaseTabFragment(), CommonActionDialog.ActionListener, EventSubscriber {

    /**
     * Stays null unless onCreateView ran while the fragment was added, so every use checks it
     * first.
     */
    private var cardContainer: PromoCodeCardContainer? = null

    private var presenter: PromoCodeView? = null

    /**
     * Last non-empty "promo_code_input" value seen; the container is built with it, or with ""
     * when it is null.
     */
    private var promoCode: String? = null

    /**
     * Cleared both in onStop and onDestroyView, so subscriptions never outlive the started state.
     */
    @JvmField val disposables = io.reactivex.disposables.CompositeDisposable()

    private var player: PlayerController? = null

    private inner class PromoAdapter(context: Context?) : ListLayoutAdapter(context)

    private inner class PromoCodeView(view: View, imageLoader: RequestManager) : ListLayout(view, imageLoader)

    /**
     * Hides the keyboard from the card's input before going back; does nothing while there is no
     * container or card.
     */
    override fun onBeforeBack() {
        val container = cardContainer
        if (container != null) {
            container.promoCard?.apply {
                KeyboardHelper.hideKeyboard(views.codeInput)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val result = inflater.inflate(R.layout.fragment_base_layout, group, false)
        presenter = PromoCodeView(result, ImageLoader.with(this))
        // Runs before the container exists, so here it only sets promoCode, which the container
        // constructor reads further down.
        restorePromoCode(arguments)
        onLayoutCreated()
        // The non-null assertions on presenter hold because it was assigned two lines above.
        presenter!!.inflateViews(inflater)
        presenter!!.listView.isPullToRefreshEnabled = true
        player = controllerFactory().dataControllers().playerController()

        // When not added, no container or adapter is created and the open counter is not
        // incremented, so the list stays empty.
        if (isAdded) {
            // Count how often the bonus screen has been opened
            val applicationContext = appContext.applicationContext
            androidx.lifecycle.MutableLiveData<Any>()
            // Read-then-increment: with no stored value the default 0 becomes 1, so the first open
            // stores 1.
            val launchCount = applicationContext.getSharedPreferences("user_guide", Context.MODE_PRIVATE)
                .getInt("bonus_launch_count", 0) + 1
            val editor = applicationContext.getSharedPreferences("user_guide", Context.MODE_PRIVATE).edit()
            editor.putInt("bonus_launch_count", launchCount)
            editor.apply()
            timber.log.Timber.tag("LocalSharedPreferences")
                .d("saveString: mPrefName=user_guide, key=bonus_launch_count, value=$launchCount")

            val container = PromoCodeCardContainer(appContext, adapterCallback, promoCode ?: "")
            cardContainer = container
            container.attachTo(presenter!!.listView)
            presenter!!.listView.adapter = PromoAdapter(activity)
        }

        return presenter!!.rootView
    }

    override fun getScreenTag(): String
        = TAG

    /**
     * Null params fall back to Bundle.EMPTY, which lacks the key, so the restore leaves everything
     * unchanged.
     */
    override fun onParamsReady() {
        (params ?: Bundle.EMPTY).also { restorePromoCode(it) }
    }

    /**
     * Missing or empty codes are ignored, keeping the earlier one. Once the container exists, a
     * new code also replaces the container's code and is shown masked on the card.
     */
    private fun restorePromoCode(bundle: Bundle?) {
        if (bundle != null) {
            val inputCode = bundle.getString("promo_code_input")

            if (!TextUtils.isEmpty(inputCode)) {
                promoCode = inputCode
                if (cardContainer != null) {
                    cardContainer!!.promoCode = inputCode ?: ""
                    if (cardContainer!!.promoCard != null) {
                        cardContainer!!.promoCard!!.setValueWithMask(cardContainer!!.promoCode)
                    }
                }
            }
        }
    }

    /**
     * The in-progress flag is reset here as well, because the listener that normally clears it is
     * unregistered in onStop.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (cardContainer != null) {
            if (cardContainer!!.promoCard != null) {
                KeyboardHelper.hideKeyboard(cardContainer!!.promoCard!!.views.codeInput)
                cardContainer!!.promoCard!!.views.codeInput.removeTextChangedListener(cardContainer!!.promoCard!!.views.codeWatcher)
            }
        }

        controllerFactory().dataControllers().promoCodeController().isInProgress = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun getInitialMessage() = MESSAGE

    override fun getDialogRequestCode(): Int = 0

    override fun onRetry() {}

    override fun isPaused() = !userVisibleHint

    override fun getToolbarTitle() = getString(R.string.screen_apply_code)

    override fun onStart() {
        super.onStart()
        // Responses are delivered through handler and only while the fragment is started.
        controllerFactory().callbackControllers().responseCallbacks().register(resultListener, handler)
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
        controllerFactory().callbackControllers().responseCallbacks().unregister(resultListener)
    }

    private val resultListener = object : ResponseCallbacks.Listener() {
        override fun onPromoCodeApplied(result: ControllerResponse, promo: PromoCodeResult?) {
            // The flag is cleared before either outcome is handled.
            controllerFactory().dataControllers().promoCodeController().isInProgress = false
            if (result.isSuccess) {
                // A success without a promo leaves the card unchanged.
                if (promo != null) {
                    applyPromoToBalancePlan(promo)
                    cardContainer?.promoCard?.onPromoApplied(promo.isRedeemed)
                }
            } else {
                // Only error code 71 marks the code as invalid; a missing error maps to -1 and so
                // to false.
                val isCodeInvalid = (result.error?.errorCode ?: -1) == 71
                cardContainer?.promoCard?.onPromoRejected(isCodeInvalid)

                val activity = activity
                // The dialog is skipped when there is no activity or it is finishing.
                if (activity != null && !activity.isFinishing) ErrorDialogHelper.create(activity, result.error).show()
            }
        }
    }

    /**
     * Non-redeemed promos do nothing here; redeemed ones run PromoAppliedRunnable 400 ms later on
     * handler.
     */
    private fun applyPromoToBalancePlan(promo: PromoCodeResult) {
        if (promo.isRedeemed) {
            handler.postDelayed(PromoAppliedRunnable(this, promo), 400L)
        }
    }

    /**
     * Built when the fragment is constructed, so it already exists when onCreateView hands it to
     * the card container.
     */
    private val adapterCallback: PromoCodeCard.Listener = PromoCodeCardListener(this, 1)

    override fun getViewModelStoreOwner(): androidx.lifecycle.LifecycleOwner {
        return this
    }

    /**
     * Every event is ignored.
     */
    override fun dispatchEvent(event: AppEvent) {
        // no-op
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ClevertapUtils.trackEvent(R.string.ct_events_promocode_viewed)
        // Runs on every view creation, so recreating the view tracks the screen again.
        ViewTracker.trackView(
            "02cc5a6e-b06c-11ea-b3de-0242ac130004",
            ViewIdentifierType.applyCode,
            null,
            UserAction.viewLoaded,
            null
        )
    }

    companion object {
        val TAG = PromoCodeFragment::class.java.simpleName
        private const val MESSAGE = "Bonus"

        /**
         * The bundle, which may be null, becomes the arguments that onCreateView reads for
         * "promo_code_input".
         */
        fun newInstance(bundle: Bundle?): PromoCodeFragment {
            val fragment = PromoCodeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
