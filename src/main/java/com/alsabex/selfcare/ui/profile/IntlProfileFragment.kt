package com.alsabex.selfcare.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.actions.ActionTracker
import app.callbacks3.DispatchingConsumer
import app.common.ProfileViewModel
import app.databinding.FragmentIntlProfileBinding
import app.map.FragmentFactory
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.list.QuestsStrategy
import ui.list.TimelineStrategy
import ui.list.ViewRenderer

/**
 * The profile tab (screen ids 1002 and 1016): the profile states of [ProfileViewModel], shown by
 * DispatchingConsumer case 9 through [views]: a loaded list through [contentHelper], a quilt page
 * through [quiltStrategy]. Actions without a web page go to the host's [ActionTracker].
 */
class IntlProfileFragment : BaseFragment() {

    lateinit var binding: FragmentIntlProfileBinding
    lateinit var contentHelper: QuestsStrategy
    lateinit var quiltStrategy: TimelineStrategy

    @JvmField val views = ViewRenderer()

    var actionTracker: ActionTracker? = null

    /** Logs the profile row picked before its screen opens. */
    val instrumentation = ProfileSelectionTracker()

    /** Opens the screens the profile rows lead to. */
    @JvmField var activityListener: FragmentFactory? = null

    private val profileViewModel: ProfileViewModel by viewModel()
    private val disposables = CompositeDisposable()

    fun getViewModel(): ProfileViewModel = profileViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        actionTracker = context as? ActionTracker
        activityListener = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.intl_layout_profile, container, false)
        val context = inflater.context
        contentHelper = QuestsStrategy(context, profileViewModel)
        quiltStrategy = TimelineStrategy(profileViewModel)
        views.toolbarTitle = TextView(context)
        views.rvData = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        views.srlRefresh = SwipeRefreshLayout(context).apply {
            addView(views.rvData)
            setOnRefreshListener { profileViewModel.refreshProfile() }
        }
        (binding.root as ViewGroup).addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(views.toolbarTitle)
            addView(views.srlRefresh, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables += profileViewModel.profileStates
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DispatchingConsumer(this, 9))
        // The rows' actions (a web page, or the host's tracker for the rest).
        disposables += profileViewModel.getActions()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(app.callbacks.DispatchingCallback(this, 7))
        profileViewModel.pageIndexState.observe(viewLifecycleOwner, app.observer.FragmentObserver2(this, 7))
        profileViewModel.errorState.observe(viewLifecycleOwner, app.observer.FragmentObserver3(this, 6))
        // A failed profile request (the view model's loadingState, set true on errors) shows the error dialog.
        profileViewModel.loadingState.observe(viewLifecycleOwner, app.observer.LiveDataObserver3(this, 6))
        profileViewModel.refreshProfile()
    }

    /**
     * A screen opened from a row tells of a change: the edit screens with RESULT_OK (request 2000),
     * the directory listing with 1202. The profile is loaded again to show it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1201) {
            // The listing screen was shown for the Update tap; it is not shown again for it.
            profileViewModel.errorState.value = null
        }
        if (resultCode == android.app.Activity.RESULT_OK || resultCode == 1202) {
            profileViewModel.refreshProfile()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun getScreenTag(): String = "IntlProfileFragment"

    override fun getInitialMessage(): String? = null

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun newInstance(args: Bundle?): IntlProfileFragment = IntlProfileFragment().apply { arguments = args }
    }
}
