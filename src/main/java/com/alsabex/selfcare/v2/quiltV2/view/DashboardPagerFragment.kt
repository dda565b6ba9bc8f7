/*
 * Hosts the dashboard as a swipeable pager of one or two QuiltV2Fragment pages under a
 * pull-to-refresh layout, with an optional tab strip. onViewCreated wires the views, builds the
 * adapter and subscribes to the shared view models. Refreshing starts as on, and the first ready
 * emission turns it off. A pull or a deep-link tab request is routed to the current or chosen page
 * through getFragmentAt, which finds the pager's child fragment by its tag. Page count, titles and
 * API paths all come from the same flag checks, so these three methods must stay in step.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.shop.PurchaseViewModel as ApiViewModel
import app.internal.types.TypeCheckingContext
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.google.android.material.tabs.TabLayout
import dashboard.ActionDialogData
import app.dashboard.ActionDialogFragment
import app.dashboard.observers.FragmentStateObserver
import dashboard.DashboardTabListener
import featureflags.FeatureFlags.FeatureFlagsProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent
import popup.PopupContent
import app.insurance.data.CredentialsPreferences
import app.flags.DashboardRevampFlags
import app.flags.MultisimFlags
import app.flags.RemoteConfigProxyFactory
import reporting.ErrorReporter
import app.tracking.TrackingCallbacks
import config.ConfigSource as UserTypeChecker
import app.asset.QuiltStatus as DashboardViewModel

class DashboardPagerFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    SwipeRefreshLayout.OnChildScrollUpCallback {

    private val dashboardViewModel: DashboardViewModel by sharedViewModel()
    private val bannerViewModel: ApiViewModel by sharedViewModel()
    private val credentialsPreferences: CredentialsPreferences by KoinJavaComponent.inject(CredentialsPreferences::class.java)
    private val analytics: TrackingCallbacks by inject()

    /**
     * Created on first access, so the proxy is built only when onViewCreated reads the revamp
     * variant.
     */
    private val remoteConfig: DashboardRevampFlags by lazy {
        RemoteConfigProxyFactory.createProxy(DashboardRevampFlags::class.java)
    }

    lateinit var viewPager: ViewPager
    private lateinit var dashboardPagerAdapter: DashboardPagerAdapter
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var offlineLayout: View
    /**
     * Maps the "tab" argument to a page: "roaming" or "multisim" gives 1, and anything else,
     * including a missing value (read as "local"), gives 0. A tab is switched only when a "show"
     * target is present.
     */
    override fun onParamsReady() {
        arguments = paramsOrEmpty

        val tabPosition = arguments?.getString("tab") ?: "local"
        val scrollTo = arguments?.getString("show")
        val enumeratedPosition = if (tabPosition == "roaming" || tabPosition == "multisim") {
            1
        } else {
            DEFAULT_POSITION
        }
        scrollTo?.let {
            // Posting defers the switch until the pager has handled its pending layout, so the
            // page fragment is more likely to exist when getFragmentAt looks it up.
            viewPager.post(selectTab(enumeratedPosition, scrollTo))
        }
    }

    /**
     * Lets the visible page decide whether it can still scroll up; if no page fragment is found,
     * false is returned and a pull starts a refresh.
     */
    override fun canChildScrollUp(swipeRefreshLayout: SwipeRefreshLayout, child: View?): Boolean {
        val currentFragment = dashboardPagerAdapter.getFragmentAt(viewPager.currentItem)

        return currentFragment?.canChildScrollUp(swipeRefreshLayout, child) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dashboard_pager, container, false)
    }

    override fun getScreenTag(): String
        {
            return "DashboardPagerFragment"
        }

    override fun getInitialMessage(): String
        = DashboardPagerFragment::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        offlineLayout = view.findViewById(R.id.rlOffline)
        viewPager = view.findViewById(R.id.pager)
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh)

        swipeRefreshLayout.setOnRefreshListener(this)
        swipeRefreshLayout.setOnChildScrollUpCallback(this)
        swipeRefreshLayout.setColorSchemeResources(R.color.circlesSeconday_02)
        // Shows the spinner from the start; the first ready emission clears it.
        swipeRefreshLayout.isRefreshing = true

        viewPager.let {
            dashboardPagerAdapter = DashboardPagerAdapter(it, this, credentialsPreferences)
            viewPager.adapter = dashboardPagerAdapter
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Only toggle pull-to-refresh while no refresh is running
                    if (!swipeRefreshLayout.isRefreshing) {
                        // The pull gesture is enabled only on page 0; on page 1 the swipe layout
                        // is disabled.
                        swipeRefreshLayout.isEnabled = position == DEFAULT_POSITION
                    }
                }
            })
        }
        // The banner result later triggers notifyDataSetChanged, which makes the pager ask
        // getCount again.
        bannerViewModel.load()

        val tabLayout: TabLayout = view.findViewById(R.id.tab_layout)

        // The tab strip is linked to the pager only when the roaming flag is on and isCirclesTwo
        // is false; in every other case it is hidden and pages are reached by swiping.
        if (FeatureFlagsProvider.create().isNewDashboardRoamingEnabled()) {
            if (!credentialsPreferences.isCirclesTwo()) {
                tabLayout.addOnTabSelectedListener(DashboardTabListener())
                tabLayout.setupWithViewPager(viewPager)
            } else {
                tabLayout.visibility = View.GONE
            }
        } else {
            tabLayout.visibility = View.GONE
        }

        dashboardViewModel.ready.observe(viewLifecycleOwner) {
            swipeRefreshLayout.isRefreshing = false
        }
        // A page that failed to load (its error flag) shows the offline layout.
        dashboardViewModel.ready.observe(viewLifecycleOwner, FragmentStateObserver(this, 7))
        // Every emission of count opens a new dialog, with that value passed as the popup content.
        dashboardViewModel.count.observe(viewLifecycleOwner) {
            showDashboardDialog(this, it)
        }
        bannerViewModel.bannerLiveData.observe(viewLifecycleOwner) {
            dashboardPagerAdapter.notifyDataSetChanged()
        }

        // A missing variant is sent as an empty string.
        analytics.trackLogin(remoteConfig.getDashboardRevamp().variant() ?: "", false, true)
    }

    /**
     * Pull-to-refresh entry point: it reloads the visible page's data and turns the spinner back
     * on until ready clears it.
     */
    override fun onRefresh() {
        // Checked first because reading a lateinit property before it is assigned throws.
        val dashboardAdapterInitialized = this::dashboardPagerAdapter.isInitialized
        val swipeRefreshInitialized = this::swipeRefreshLayout.isInitialized

        if (!isResumed) {
            // The not-resumed case is only reported; the refresh still goes ahead below.
            val message = "dashboardPagerAdapter: " + dashboardAdapterInitialized +
                "swipeRefreshLayout: " + swipeRefreshInitialized

            ErrorReporter.getInstance().recordException(Throwable("onRefresh() called while not resumed!\n" + message))
        }

        // Only reload once the adapter has been set up
        if (dashboardAdapterInitialized) {
            val currentFragment = dashboardPagerAdapter.getFragmentAt(viewPager.currentItem)
            currentFragment?.let {
                // Reloads only the visible page, using the API path that page was created with.
                it.viewModel.loadAndObserve(it.apiPath,true)
            }
        }

        if (swipeRefreshInitialized) {
            swipeRefreshLayout.isRefreshing = true
        }
    }

    /**
     * Returns the work as a Runnable so callers can either post it or run it at once. If the
     * target page fragment is not found, only the page switch happens and the scroll target is
     * dropped.
     */
    private fun selectTab(position: Int, scrollTo: String) = Runnable {
        viewPager.setCurrentItem(position, true)
        val currentFragment = dashboardPagerAdapter.getFragmentAt(position)
        if (currentFragment != null) {
            currentFragment.pendingTitle = scrollTo
            currentFragment.updateScrollState(scrollTo)
        }
    }

    /**
     * Builds the dashboard pages. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible
     * page reaches the resumed state.
     */
    class DashboardPagerAdapter(
        pager: ViewPager,
        fragment: Fragment,
        private val credentialsPreferences: CredentialsPreferences
    ) :
        FragmentPagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val pagerId: Int
        private val childFragmentManager: FragmentManager
        private val context: Context
        private val userTypeChecker: UserTypeChecker = TypeCheckingContext()

        private val remoteConfig: MultisimFlags by lazy {
            RemoteConfigProxyFactory.createProxy(MultisimFlags::class.java)
        }

        /**
         * Starts at 0, so the pager has no pages until a user type is stored.
         */
        private var cachedCount: Int = 0

        init {
            this.pagerId = pager.id
            this.childFragmentManager = fragment.childFragmentManager
            this.context = pager.context
        }

        override fun getCount(): Int {
            // With no stored user type, the last computed count is reused; before any count has
            // been computed, that is 0.
            if (TextUtils.isEmpty(credentialsPreferences.userType)) {
                return cachedCount
            }
            // Two pages when all three multi-SIM checks pass, or when the roaming flag is on and
            // isCirclesTwo is false; otherwise one. For example, multi-SIM off, roaming on and
            // isCirclesTwo false gives 2.
            cachedCount = if (FeatureFlagsProvider.create().isMultiSimDashboardEnabled() &&
                userTypeChecker.acceptsKey(credentialsPreferences.userType) &&
                remoteConfig.isMultisimDashboardEnabled()) {
                2
            } else if (FeatureFlagsProvider.create().isNewDashboardRoamingEnabled() &&
                !credentialsPreferences.isCirclesTwo()
            ) {
                2
            } else {
                1
            }

            return cachedCount
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                // Titles use the same multi-SIM check as getCount: with it, page 0 is "primary
                // SIM" and page 1 is "multisim"; without it, "local" and "roaming".
                0 -> if (FeatureFlagsProvider.create().isMultiSimDashboardEnabled() &&
                    userTypeChecker.acceptsKey(credentialsPreferences.userType) &&
                    remoteConfig.isMultisimDashboardEnabled()) {
                    context.getString(R.string.dashboard_tab_primary_sim)
                } else {
                    context.getString(R.string.dashboard_tab_local)
                }

                1 -> if (FeatureFlagsProvider.create().isMultiSimDashboardEnabled() &&
                    userTypeChecker.acceptsKey(credentialsPreferences.userType) &&
                    remoteConfig.isMultisimDashboardEnabled()) {
                    context.getString(R.string.dashboard_tab_multisim)
                } else {
                    context.getString(R.string.dashboard_tab_roaming)
                }

                else -> ""
            }
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment with the page's tag exists yet, so
         * a page keeps the API path chosen when it was first created.
         */
        override fun getItem(position: Int): Fragment {
            val args = Bundle()
            args.putInt("arg_pos", position)
            val dashboardPath = when (position) {
                // Page 0 always loads "dashboard"; only page 1 depends on the multi-SIM check.
                0 -> "dashboard"
                1 -> {
                    if (FeatureFlagsProvider.create().isMultiSimDashboardEnabled() &&
                        userTypeChecker.acceptsKey(credentialsPreferences.userType) &&
                        remoteConfig.isMultisimDashboardEnabled()) {
                        "multi-sim-dashboard"
                    } else "dashboard-roaming"
                }
                else -> ""
            }

            args.putString("x-api-path", dashboardPath)

            require(args.containsKey("x-api-path")) { "Api path must be provided" }

            val fragment = QuiltV2Fragment()
            fragment.arguments = args
            return fragment
        }

        override fun getItemId(position: Int): Long {
            // Offsets ids by 1000, so page 1 has id 1001; getFragmentAt has to use this same
            // value.
            return position + 1000L
        }

        fun getFragmentAt(position: Int): QuiltV2Fragment? {
            // Rebuilds FragmentPagerAdapter's tag format, "android:switcher:" + view id + ":" +
            // item id. A page that has not been created gives null.
            val tag = "android:switcher:" + pagerId + ":" + getItemId(position)

            return childFragmentManager.findFragmentByTag(tag) as QuiltV2Fragment?
        }
    }

    companion object {
        /**
         * Index of the local or primary page, the only page where pull-to-refresh is enabled.
         */
        const val DEFAULT_POSITION = 0
        /** Class-init marker the Java refresh listener reads. */
        const val defaultState = 0

        /** Switches [fragment] to page [position] and passes [scrollTo] on to that page. */
        @JvmStatic
        fun selectTab(fragment: DashboardPagerFragment, position: Int, scrollTo: String) =
            fragment.selectTab(position, scrollTo).run()

        /**
         * Builds a non-cancellable popup from fixed string resources, with the popup content's
         * action as the positive action. The dialog is shown only while the fragment is attached
         * to an activity.
         */
        @JvmStatic fun showDashboardDialog(dashboardPagerFragment: DashboardPagerFragment, popupContent: PopupContent?) {
            val actionDialogData = ActionDialogData().apply {
                title = dashboardPagerFragment.resources.getString(R.string.popup_title)
                message = dashboardPagerFragment.resources.getString(R.string.popup_description)
                positiveAction = popupContent?.action
                positiveButton = dashboardPagerFragment.resources.getString(R.string.popup_button)
            }

            val actionDialogFragment = ActionDialogFragment()
            val bundle = Bundle()
            // Copies the dialog data into the argument keys ActionDialogFragment reads; the
            // negative button, negative action and extras are passed as ActionDialogData holds
            // them, since they are not set here.
            bundle.putString("x_title", actionDialogData.title)
            bundle.putString("x-msg", actionDialogData.message)
            bundle.putString("x_pos_btn", actionDialogData.positiveButton)
            bundle.putString("x_neg_btn", actionDialogData.negativeButton)
            bundle.putSerializable("x_pos_action", actionDialogData.positiveAction)
            bundle.putSerializable("x_neg_action", actionDialogData.negativeAction)
            bundle.putBundle("x_bundle", actionDialogData.extras)
            actionDialogFragment.arguments = bundle
            actionDialogFragment.setCancellable(false)
            val act = dashboardPagerFragment.activity
            if (act != null) {
                actionDialogFragment.showIn(act.supportFragmentManager, "DashboardDialogFragment")
            }
        }
    }
}
