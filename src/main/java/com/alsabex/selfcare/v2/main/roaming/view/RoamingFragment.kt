/*
 * Shows a list screen whose rows and toolbar title come from the view model's state stream. When
 * the view is created it sets up a RecyclerView with an adapter built from the view model. It puts
 * the state and action subscriptions into one CompositeDisposable and adds a back-stack listener
 * to the parent fragment manager; onDestroyView removes both, so each recreated view starts fresh.
 * A Loaded state sets the title from list components, renders every other page widget into the
 * fragment's view, then hands the widget list to the adapter and the response to tracking.
 */
package com.alsabex.selfcare.v2.main.roaming.view

import io.reactivex.rxkotlin.plusAssign
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegatingAdapter
import app.analytics.actions.ActionTracker
import app.navigation3.BaseComponent
import app.navigation3.ListComponent
import app.util2.DashboardUtils
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import org.koin.androidx.viewmodel.ext.android.viewModel
import roaming.RoamingBackStackListener
import io.reactivex.disposables.CompositeDisposable
import viewmodel.RoamingViewModel

class RoamingFragment :
    MVVMBaseFragmentV2() {
    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val DEFAULT_STATE = 0
        const val DEFAULT_CODE: Int = 0

        @JvmStatic
        fun newInstance(bundle: Bundle?): RoamingFragment {
            return RoamingFragment().apply {
                arguments = bundle
            }
        }
    }

    private val layoutId: Int = R.layout.fragment_quiltv2

    /**
     * Resolved lazily through Koin on first access, so the first use in onContentViewCreated
     * creates it.
     */
    private val viewModel: RoamingViewModel by viewModel()
    var listener: ActionTracker? = null
    override fun getScreenTag(): String = "RoamingFragment"
    override fun getViewModel(): app.viewmodel.base.ActionViewModel<*, *> = viewModel
    override fun getInitialMessage(): String {
        return RoamingFragment::class.java.simpleName
    }

    lateinit var rv: RecyclerView
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions when the view is created again.
     */
    private val disposables = CompositeDisposable()
    private var backStackListener: RoamingBackStackListener? = null
    lateinit var quiltAdapter: DelegatingAdapter
    override fun getLayoutResId(): Int = layoutId

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        setRefreshEnabled(true)
        setToolbarVisible(true)
        showInlineError = true

        initToolbarNavigation()
        setNavigationBackIcon()

        rv = view.findViewById(R.id.rv)
        // The adapter must exist before the state subscription below, because handleData calls
        // setItems on this lateinit field and a state may arrive as soon as the subscription is
        // made.
        quiltAdapter = DashboardUtils.createProfileSection(viewModel)

        rv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = quiltAdapter
        }

        disposables.plusAssign(viewModel.observeState().subscribe { handleData(it) })
        // The rows' actions go to the host's tracker, tagged with this screen (MultiResultCallback case 14).
        disposables.plusAssign(viewModel.getActions().subscribe(app.callbacks3.MultiResultCallback(this, 14)))

        // The instance is kept so onDestroyView can remove the same listener; otherwise every view
        // recreation would add another one.
        backStackListener = RoamingBackStackListener(this).also {
            parentFragmentManager.addOnBackStackChangedListener(it)
        }
        // Default title, shown until a Loaded state with a ListComponent supplies its own header.
        val headerTitle = getString(R.string.tab_telco)

        setToolbarTitle(headerTitle)
    }

    override fun onDestroyView() {
        disposables.clear()
        backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ActionTracker; any other context makes this cast throw
        // ClassCastException.
        listener = context as ActionTracker
    }

    /**
     * Only Loaded states have any effect; every other state is ignored.
     */
    override fun <T : Any?> handleData(data: T) {
        when (data) {
            is RoamingViewModel.State.Loaded -> {
                val response = (data.response)
                response.pageWidgets.forEach {
                    if (it is ListComponent) {
                        // Falls back to the tab title when the header or its title is null; if
                        // several ListComponents arrive, the last one sets the title.
                        val headerTitle = it.getHeader()?.getTitle()
                            ?: getString(R.string.tab_telco)

                        setToolbarTitle(headerTitle)
                    } else {
                        val bundle = bundleOf("tag" to "RoamingFragment")
                        val component: BaseComponent = it
                        // Renders into the fragment's root view with a bundle tagging this screen
                        // and the host as tracker, or null when the context is not an
                        // ActionTracker.
                        component.renderComponent(
                            requireView(),
                            context as? ActionTracker,
                            bundle,
                        )
                    }
                }
                // The whole widget list replaces the adapter's items after the page widgets have
                // been handled.
                val items = response.widgetList
                quiltAdapter.setItems(items)
                ClevertapUtils.trackInstrumentable(response)
            }
            else -> {}
        }
    }
}
