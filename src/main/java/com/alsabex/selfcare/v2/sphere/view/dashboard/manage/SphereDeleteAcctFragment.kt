/*
 * Lets the user pick a reason for deleting their account inside a violet arced screen. In
 * bindContentView, radio changes are forwarded to the fragment's own SphereDialogViewModel, and
 * the submit button calls its onSubmit. Whenever the view model's dialogVisible emits true, a new
 * SphereDelAcctDialogFragment is shown. An activity result for request 1000 with RESULT_OK sends
 * the host back to the dashboard and pops this screen.
 */
package com.alsabex.selfcare.v2.sphere.view.dashboard.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.view.SphereArcedMVVMFragment
import app.databinding.SphereDeleteAcctBinding
import extensions.onBackToDashboard
import app.map.FragmentFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import sphere.DialogRadioListener
import app.sphere.ui.SphereDialogViewModel

class SphereDeleteAcctFragment : SphereArcedMVVMFragment() {

    companion object {

        const val DEFAULT_CODE = 0

        @JvmStatic
        fun newInstance(bundle: Bundle?): SphereDeleteAcctFragment {
            return SphereDeleteAcctFragment().apply {
                arguments = bundle
            }
        }

    }

    lateinit var binding: SphereDeleteAcctBinding

    /**
     * The JvmName is needed because the property's default getter would be getViewModel(), which
     * would clash with the override below. This view model is scoped to this fragment, unlike the
     * dialog's activity-shared DashboardViewModel.
     */
    @get:JvmName("viewModelRef") private val viewModel: SphereDialogViewModel by viewModel()

    override fun getContentLayoutId() = R.layout.fragment_sphere_delete_account_confirm

    override fun getScreenTag(): String = "SphereDeleteAcctFragment"
    override fun getInitialMessage(): String = ""
    override fun getViewModel(): SphereDialogViewModel = viewModel

    override fun bindContentView(child: View, savedInstanceState: Bundle?) {
        binding = SphereDeleteAcctBinding.bind(child)
        binding.bottomClickListener = this

        this.setArcTitle(R.string.sphere_del_acct_reason_title)
        this.applyArcColor(SphereArcedMVVMFragment.ArcColor.VIOLET)
        child.findViewById<Button>(R.id.btnSubmit).setOnClickListener { onClick(it) }
        // Every checked change reaches the same view model that onSubmit uses.
        binding.radGrp.setOnCheckedChangeListener(DialogRadioListener(getViewModel()))
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. A false
        // value is ignored.
        getViewModel().dialogVisible.observe(viewLifecycleOwner, Observer<Boolean> { visible ->
            if (visible) {
                // Each true emission creates and shows a fresh dialog with no tag.
                SphereDelAcctDialogFragment().show(parentFragmentManager, null)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // For request 1000, any result other than RESULT_OK does nothing, and every other
            // request code is passed to super.
            1000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    (activity as? FragmentFactory)?.onBackToDashboard()
                    fragmentManager?.popBackStack()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onClick(view: View) {
        getViewModel().onSubmit()
    }

}
