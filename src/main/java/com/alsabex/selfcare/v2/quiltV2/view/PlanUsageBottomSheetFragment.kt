/*
 * Bottom sheet dialog that loads the user-plan-details quilt page and lists its sections.
 * onCreateDialog builds the BottomSheetDialog and keeps it, and onCreateView starts the load.
 * onViewCreated collapses the sheet to its peek height, attaches an adapter built from the same
 * view model, and observes its page and refreshing streams. The dialog is created before the view,
 * so the sheet behavior can be reached in onViewCreated.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.asset.QuiltViewModel
import app.dispatch2.FragmentDataObserver
import app.listeners4.DualObserver
import app.tracking.PlanUsageTracker
import app.ui.click.BaseDialogFragment
import app.util2.DashboardUtils
import com.alsabex.selfcare.tw.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlanUsageBottomSheetFragment: BaseDialogFragment() {

    /**
     * Null when the fragment is not shown as a dialog, and onViewCreated then skips the
     * peek-height setup.
     */
    @JvmField var bottomSheetDialog: BottomSheetDialog? = null

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val defaultState = 0
        /** Class-init marker read by the Java sheet observer. */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun newInstance(bundle: Bundle?): PlanUsageBottomSheetFragment {
            return PlanUsageBottomSheetFragment().apply {
                arguments = bundle
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog).also { bottomSheetDialog = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Loading starts before any observer exists, and LiveData hands the latest page to the
        // observer added in onViewCreated.
        viewModel.loadAndObserve("user-plan-details", true)
        return inflater.inflate(R.layout.plan_usage_quilt_fragment, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetDialog?.behavior?.let {
            it.state = BottomSheetBehavior.STATE_COLLAPSED
            // The false flag applies the peek height without animation.
            it.setPeekHeight(
                resources.getDimensionPixelSize(R.dimen.increment_3),
                false
            )
        }
        val adapter = DashboardUtils.createProfileSection(viewModel)
        with(view.findViewById<RecyclerView>(R.id.recycler)) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
            isNestedScrollingEnabled = false
        }

        // Observers follow viewLifecycleOwner, so they detach with the view and are not doubled
        // when the view is recreated.
        viewModel.pageLiveData.observe(viewLifecycleOwner, DualObserver(this, adapter, 1))
        viewModel.isRefreshing.observe(viewLifecycleOwner, FragmentDataObserver(view, 4))
        tracker.track()
    }

    /**
     * Matches the style passed to BottomSheetDialog in onCreateDialog.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    private val viewModel: QuiltViewModel by viewModel()

    private val tracker: PlanUsageTracker by inject()
}
