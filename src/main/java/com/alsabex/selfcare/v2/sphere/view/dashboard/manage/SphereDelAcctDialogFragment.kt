/*
 * Shows a confirmation dialog for account deletion. The positive button calls deleteAccount on the
 * activity-shared DashboardViewModel, and the negative button only dismisses. While the dialog is
 * started, it observes that view model's dashboardLiveData through a SphereDialogObserver built
 * from the root view and this fragment. Each time it starts, the window is resized to a fixed
 * share of the screen width.
 */
package com.alsabex.selfcare.v2.sphere.view.dashboard.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.click.BaseDialogFragment
import com.alsabex.selfcare.tw.R
import app.dashboard2.DashboardViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import sphere.SphereDialogObserver
import app.dashboard5.ViewUtils

class SphereDelAcctDialogFragment : BaseDialogFragment() {

    /**
     * Scoped to the host activity rather than this dialog, so this is the same DashboardViewModel
     * instance that other fragments in the activity get.
     */
    private val viewModel: DashboardViewModel by sharedViewModel()

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val INIT_MARKER = 0
        const val DEFAULT_CODE = 0

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sphere_delete_acct, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // 90% of the screen width, measured with the fragment's context
            val appWidth = ViewUtils.screenWidth(this@SphereDelAcctDialogFragment.context) * 0.90f
            // Resizing happens in onStart because the dialog's window exists by then; for example,
            // a 1080 px wide screen gives a 972 px wide window, and the height wraps the content.
            window?.setLayout(appWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.btnPos).setOnClickListener { onClick(it) }
        view.findViewById<Button>(R.id.btnNeg).setOnClickListener { dialog?.dismiss() }
        viewModel.dashboardLiveData.observe(this, SphereDialogObserver(view, this))
    }

    private fun onClick(view: View) {
        // The clicked view is ignored, and nothing here dismisses the dialog.
        viewModel.deleteAccount()
    }

}
