/*
 * Hosts the top-up flow. onCreateView inflates the host layout, keeps the title view and the done
 * button, and wraps the layout with createContentView tied to SphereTopupViewModel. Once the view
 * exists, onViewCreated observes the view model's state and requests a refresh. setTitleText and
 * setCompleted let the state handling change the header and the done button. As SphereNavParent,
 * it gives child steps the tracker and the selected card type.
 */
package com.alsabex.selfcare.v2.sphere.view.dashboard.topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bills.ui.ScreenObserver
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.sphere.topup.SphereNavParent
import com.alsabex.selfcare.v2.sphere.instrumentation.CardType
import com.alsabex.selfcare.v2.sphere.service.model.Card
import org.koin.android.ext.android.inject
import sphere.tracking.TopUpTracker

/**
 * Screen #12014: Sphere top-up host; ScreenObserver case 6 swaps the step (start, loading, status)
 * into flContainer. Child steps share this fragment's [SphereTopupViewModel].
 */
class SphereTopupFragment : MVVMBaseFragment(), SphereNavParent {

    companion object {
        const val REQUEST_CODE = 0

        @JvmStatic
        fun newInstance(args: Bundle) = SphereTopupFragment().apply { arguments = args }
    }

    private val topupViewModel: SphereTopupViewModel by viewModel()
    /**
     * Null until onCreateView runs, so setTitleText does nothing before the view exists.
     */
    private var titleView: TextView? = null
    /**
     * Null until onCreateView runs, so setCompleted does nothing before the view exists.
     */
    private var doneButton: View? = null

    /**
     * Koin resolves this on first read, and SphereNavParent requires it so child steps can track
     * through the host.
     */
    override val tracker: TopUpTracker by inject()

    /** The card the dashboard opened the top-up for ("x-cardtype" argument). */
    override val selectedCardType: CardType?
        get() = arguments?.getString("x-cardtype")?.let { if (it == Card.Type.PHYSICAL.key) CardType.PHYSICAL else CardType.VIRTUAL }

    override fun getViewModel() = topupViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_sphere_topup_host, container, false)
        titleView = root.findViewById(R.id.tvTopupTitle)
        doneButton = root.findViewById(R.id.btnTopupDone)
        // Done leaves the top-up through the activity's back handling and does not reset the view
        // model.
        doneButton?.setOnClickListener { requireActivity().onBackPressed() }
        return createContentView(inflater, root, container, false, topupViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topupViewModel.state.observe(viewLifecycleOwner, ScreenObserver(this, 6))
        // Idle (the start step), or the pending result of an earlier top-up.
        topupViewModel.requestRefresh(false)
    }

    fun setTitleText(res: Int) {
        titleView?.setText(res)
    }

    /** A finished top-up shows the done button. */
    fun setCompleted(completed: Boolean) {
        // GONE rather than INVISIBLE, so the button takes no space while the top-up is still
        // running.
        doneButton?.visibility = if (completed) View.VISIBLE else View.GONE
    }

    override fun getScreenTag(): String = "SphereTopupFragment"

    override fun getInitialMessage(): String = screenTag
}
