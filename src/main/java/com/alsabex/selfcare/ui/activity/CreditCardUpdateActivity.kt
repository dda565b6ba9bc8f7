/*
 * Hosts the card and subscription update fragments in a single container. On first creation it
 * adds the PayAsYouGoFragment, imported here as SubscriptionFragment, with the intent's amount and
 * id. createFragment maps tab code 2003 to UpdateCreditCardFragment and 2004 to the subscription
 * fragment. Results reported through the UpdateCreditCardFragment.CardUpdateCallbacks methods are
 * forwarded, 300 ms later, to a dialog reached through the shared CallbackHolder.instance. Back
 * press finishes the activity unless a visible BaseFragment has the legacy toolbar enabled.
 */
package com.alsabex.selfcare.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog
import com.alsabex.selfcare.ui.dialog.action.ProgressDialogRunnable
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.ui.fragment.PayAsYouGoFragment as SubscriptionFragment
import com.alsabex.selfcare.ui.fragment.UpdateCreditCardFragment
import app.ui.common.AppUtils
import app.dashboard5.ViewUtils
import holder.BaseHolder
import app.map.FragmentFactory
import app.util2.DashboardUtils
import java.util.HashSet

class CreditCardUpdateActivity : BaseFragmentActivity(), FragmentFactory, UpdateCreditCardFragment.CardUpdateCallbacks {
    /**
     * Taken from CallbackHolder.instance in onCreate. If it is null, both update callbacks do
     * nothing.
     */
    var dialogHost: CallbackHolder? = null

    /**
     * The stored callback must be a CommonActionDialog.CardUpdateCallback, or the cast throws. Its
     * dialog's errorRunnable runs 300 ms later on the dialog view.
     */
    override fun onUpdateError(title: String?, message: String?) {
        AppUtils.applyCreditCardPrefix(title, message)
        dialogHost?.callback?.let {
            val dialog = (it as CommonActionDialog.CardUpdateCallback).dialog
            dialog.dialogView.postDelayed(dialog.errorRunnable, 300L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_singlepane_empty)
        dialogHost = CallbackHolder.instance

        // Runs on first creation only; after recreation the fragment manager restores the
        // fragments.
        if (savedInstanceState == null) {
            val args = Bundle()
            // amount defaults to 0.0. Without "id" the fragment gets an empty bundle.
            if (intent.hasExtra("id")) {
                val amount = intent.getDoubleExtra("amount", 0.0)
                val id = intent.getStringExtra("id")
                args.putDouble("amount_key", amount)
                args.putString("id_key", id)
                args.putString("screen_key", "CreditCardUpdateActivity")
            }
            replaceFragment(
                SubscriptionFragment.newInstance(false, args),
                SubscriptionFragment.TAG,
                transitionType,
                false
            )
        }
    }

    /**
     * Posts a ProgressDialogRunnable carrying title and message on the dialog view after 300 ms.
     */
    override fun onUpdateSuccess(title: String?, message: String?) {
        dialogHost?.callback?.let {
            val listener = it as CommonActionDialog.CardUpdateCallback
            listener.dialog.dialogView.postDelayed(ProgressDialogRunnable(listener, title, message), 300L)
        }
    }

    /**
     * Any code other than 2003 or 2004 returns null and changes nothing. For example, 2003 with
     * extras adds an UpdateCreditCardFragment whose arguments are those extras.
     */
    override fun createFragment(
        tabType: Int, isTop: Boolean, extras: Bundle?
    ): BaseFragment? {
        var fragment: BaseFragment? = null
        when (tabType) {
            2003 -> {
                fragment = UpdateCreditCardFragment()
                fragment.arguments = extras
                replaceFragment(fragment, UpdateCreditCardFragment.TAG, transitionType, isTop)
            }
            2004 -> {
                fragment = SubscriptionFragment.newInstance(false, extras)
                replaceFragment(fragment, SubscriptionFragment.TAG, transitionType, isTop)
            }
            else -> {
            }
        }
        return fragment
    }

    override fun createFragmentForTab(tabType: Int, isTop: Boolean): BaseFragment? {
        return createFragment(tabType, isTop, null)
    }

    /**
     * Shared elements and transition name are ignored.
     */
    override fun createFragmentWithSharedElements(
        tabType: Int,
        isTop: Boolean,
        extras: Bundle?,
        sharedElements: Map<String, View>?,
        transitionName: String?
    ): BaseFragment? {
        return createFragment(tabType, isTop, extras)
    }

    /**
     * Always 2, so the animation check in replaceFragment passes whenever callers pass this value,
     * as all calls here do.
     */
    val transitionType: Int
        get() {
            return 2

        }

    /**
     * Skips the add when a fragment with the same tag exists and reports userVisibleHint true. It
     * adds rather than replaces, so earlier fragments stay in the container under the new one.
     */
    fun replaceFragment(
        fragment: Fragment, tag: String, transitionType: Int, isTop: Boolean
    ) {
        val existing = supportFragmentManager.findFragmentByTag(tag)
        if (existing != null && existing.userVisibleHint == true) {
            return
        }
        if (isTop) {
            val backStackCount = supportFragmentManager.backStackEntryCount
            // Enqueues one pop per entry; with 3 entries, 3 pops are requested.
            for (ii in 0 until backStackCount) {
                try {
                    supportFragmentManager.popBackStack()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Stops when isActivityFinished reports the activity finished, so no transaction is begun.
        if (DashboardUtils.isActivityFinished(this)) return
        val fragmentTransaction = supportFragmentManager.beginTransaction()
            .apply {
                if (transitionType == this@CreditCardUpdateActivity.transitionType) {
                    setCustomAnimations(
                        R.anim.gla_slide_in_left_to_right_delay_150,
                        R.anim.gla_slide_out_left_to_right_delay_150,
                        0,
                        R.anim.gla_slide_out_left_to_right_delay_150
                    )
                }
            }
        fragmentTransaction.add(R.id.root_container, fragment, tag)
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.commit()
        ViewUtils.startUiAnimation(300L)
    }

    /**
     * Closes the whole activity rather than popping the back stack, even with several fragments
     * stacked. Back does nothing here while any visible BaseFragment has isLegacyToolbarEnabled,
     * and super is never called.
     */
    override fun onBackPressed() {
        try {
            val commitedFragmentSet = HashSet<Fragment?>()
            if (supportFragmentManager.fragments != null) {
                for (fm in supportFragmentManager.fragments) {
                    if (fm != null && fm.isVisible) {
                        commitedFragmentSet.add(fm)
                    }
                }
            }
            for (fm in commitedFragmentSet) {
                if (fm is BaseFragment) {
                    if (fm.isLegacyToolbarEnabled) {
                        return
                    }
                }
            }
            ViewUtils.startUiAnimation(500L)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Has no members; it only types the callback kept by CallbackHolder.
     */
    interface DialogCallback

    /**
     * Always reports the result as not handled.
     */
    override fun onDialogResult(tag: String?, title: String?, result: Bundle?): Boolean {
        return false
    }

    /** This activity only hosts the card update screens, so it opens no links. */
    override fun handleDeeplink(url: String?, source: String?, args: Bundle?): Boolean = false

    /**
     * Shared through the static instance, which is read once in onCreate.
     */
    class CallbackHolder : BaseHolder() {
        @JvmField var callback: DialogCallback? = null

        companion object {
            @JvmField var instance: CallbackHolder? = null
        }
    }

}
