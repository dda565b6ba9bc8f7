package com.alsabex.selfcare.ui.fragment

import app.callbacks5.ForwardingFragment
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel
import org.koin.android.ext.android.inject

/**
 * A simple [Fragment] subclass.
 */
abstract class BonusFragmentKt : ForwardingFragment(), callbacks.BackPressHandler {
    @JvmField val viewModelLazy: Lazy<ReferralsViewModel> = inject()
    private val viewModel by viewModelLazy
    @JvmField val disposables = io.reactivex.disposables.CompositeDisposable()
    /** The host's deep-link handler, read by Java click dispatchers; null when the host is not one. */
    @JvmField var deeplinkContainer: com.alsabex.selfcare.ui.deeplink.DeeplinkManager.DeeplinkContainer? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        deeplinkContainer = context as? com.alsabex.selfcare.ui.deeplink.DeeplinkManager.DeeplinkContainer
    }

    /**
     * Only imgUrl and textColor may be null; code and referralMsg are always required.
     */
    data class NewReferralPayload(
            @JvmField val code: String,
            @JvmField val imgUrl: String?,
            @JvmField val imgPos: Double,
            @JvmField val textColor: String?,
            @JvmField val referralMsg: String
    )

    /** The bonus tab adds no items of its own to the host's toolbar. */
    fun initToolbar() = setHasOptionsMenu(false)

    /** Re-reads the arguments the caller supplied when the tab is opened again. */
    open fun refreshArguments() {}

    open fun hideKeyboard() {}

    /** Loads the screen's data again. */
    open fun reload() {}

    open fun isUserVisible(): Boolean = userVisibleHint

    /** An action from one of the screen's widgets (share, suggest a question, ...). */
    open fun onAction(event: app.poll.actions.ActionEvent) {}

    open fun getHostType(): Int = 0

    open fun getLifecycleOwner(): androidx.lifecycle.LifecycleOwner = this

    /** The widget-host side of the screen (WidgetHost), fed by the members above. */
    fun dispatchEvent(event: app.poll.actions.ActionEvent) = onAction(event)

    fun getViewModelStoreOwner(): androidx.lifecycle.LifecycleOwner = getLifecycleOwner()

    fun isPaused(): Boolean = !isResumed

    fun getSpanCount(): Int = 1

    companion object {
        /** R8 class-init marker read by Java dispatchers. */
        const val FLAG_NONE = 0
    }
}
