/*
 * Hosts the shop pages in a swipe-locked ViewPager with tabs and opens on the page named by the
 * shop_deeplink_path parameter, whose index lives in the companion and is shared by all instances.
 * onCreateView reads params, so they must be set before it runs. onViewCreated builds the pager
 * adapter and only then calls onParamsReady, which needs both viewPager and pagerAdapter to move
 * to the target page and forward params to it. View creation may also show a rating dialog, gated
 * by a stored roam boost purchase date that onActivityResult can reset.
 */
package com.alsabex.selfcare.v2.shop.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.vas.VasAnalytics
import app.insurance.data.CredentialsPreferences
import app.insurance.data.UserPreferences
import app.map.FragmentFactory
import app.shop.ShopPageChangeListener
import app.shop.ShopPagerAdapter
import app.dashboard5.FileShareUtils.daysBetween
import com.alsabex.commonui.views.viewpager.LockableViewPager
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.delight.DeferredActions
import com.alsabex.selfcare.ui.dialog.delight.DelightDialogHelper
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import java.time.Instant

internal class ShopFragment : BaseFragment() {
    companion object {
        internal var deeplinkPage: Int = 0
    }
    override fun onParamsReady() {
        // check if we're deeplinking to a page number
        if (!params!!.isEmpty && params!!.getInt("shop_deeplink_path", -1) >= 0) {
            deeplinkPage = params!!.getInt("shop_deeplink_path", -1)
            viewPager.currentItem = deeplinkPage

            val source = params!!.getString("source")
            // Params reach the page's fragment only when a non-empty source is given and the
            // adapter already exists.
            if (!(source == null || source.isEmpty()) && pagerAdapter != null) {
                // send the update
                val adapter = pagerAdapter!!
                params?.let { bundle ->
                    adapter.params = bundle
                    (adapter.getFragment(deeplinkPage) as? BaseFragment)?.setParams(adapter.params)
                }
            }
        }
        // clear page number
        params!!.remove("shop_deeplink_path")
    }

    var pagerAdapter: ShopPagerAdapter? = null
    private val shopConfig: CredentialsPreferences by inject()
    private val preferences: UserPreferences by inject()
    val tracker: VasAnalytics by inject()

    private var callbacks: FragmentFactory? = null

    override fun getScreenTag(): String {
        return "ShopFragment"
    }

    override fun getInitialMessage(): String {
        return "ShopFragment"
    }

    private lateinit var viewPager: LockableViewPager
    private lateinit var tabLayout: TabLayout

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Setting the date to 0 makes the dialog check in onViewCreated skip the dialog until a
        // new date is stored, unless the helper is forced.
        if (requestCode == 100000001 && resultCode == 100100002) {
            // reset the roam boost purchase date
            preferences.putLong("roam_boost_last_purchase_date", 0L)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Here a missing key defaults to page 0, the first tab.
        deeplinkPage = params!!.getInt("shop_deeplink_path", 0)
        val rootView = inflater.inflate(R.layout.fragment_shop, container, false)
        viewPager = rootView.findViewById(R.id.viewpager)
        tabLayout = rootView.findViewById(R.id.tab_layout)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager.let {
            pagerAdapter = ShopPagerAdapter(childFragmentManager, it.context, arguments, shopConfig)
            // Keeps two pages on each side of the current one alive instead of recreating them.
            it.offscreenPageLimit = 2
            it.adapter = pagerAdapter
            it.currentItem = ShopFragment.deeplinkPage
            // Swiping is locked, so pages change only through the tabs wired just below.
            it.setSwipeLocked(true)
            it.addOnPageChangeListener(ShopPageChangeListener(this))
        }

        tabLayout.setupWithViewPager(viewPager)
        context?.let {
            // A null adapter counts as one page, so the tab bar is hidden unless there are at
            // least two pages.
            tabLayout.visibility =
                    if ((viewPager.adapter?.count ?: 1) > 1) View.VISIBLE
                    else View.GONE
        }

        val action = DeferredActions.ROAM_BOOST
        if (isActivityAlive()) {
            val helper = DelightDialogHelper(preferences)
            val fragmentManager = childFragmentManager
            try {
                when (action) {
                    DeferredActions.ROAM_BOOST -> {
                        val intervalDays = action.interval
                        // show unless the last roam boost purchase is too recent
                        val shouldShow = if (!helper.isForced()) {
                            // Example with an interval of 7 days: a purchase 10 days ago gives 10
                            // < 7 false, so the dialog shows; a purchase 3 days ago, or a stored
                            // 0, suppresses it.
                            val lastPurchase = helper.preferences.getSharedPreferences()
                                    .getLong("roam_boost_last_purchase_date", 0L)
                            !(lastPurchase == 0L ||
                                    daysBetween(lastPurchase, Instant.now().toEpochMilli()) < intervalDays)
                        } else {
                            true
                        }
                        if (shouldShow) {
                            helper.showRatingDialog(fragmentManager, "ShopFragment", true, false)
                        }
                    }
                }
            } catch (e: Exception) {
                // Dialog failures are logged and reported instead of breaking view creation.
                timber.log.Timber.e(e)
                reporting.ErrorReporter.getInstance().recordException(e)
            }
        }

        // Applying params only now ensures that pagerAdapter exists to forward them.
        params = arguments
        onParamsReady()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Re-applies the arguments each time this fragment becomes visible, so a new deeplink page
        // is honoured.
        if (isVisibleToUser) {
            params = arguments
            onParamsReady()
        }
    }
}
