/*
 * Loads a ProductFetchAction result once the content view exists, and handleData turns each result
 * into a step. Success and Loading swap a child fragment into the container and set the section
 * progress level. Error pops this screen and, when the host activity is a FragmentFactory, opens
 * another screen with these same arguments.
 */
package sphere

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ekyc.ProductFetchAction
import app.ekyc.ProductFetchAction.Request2
import app.ekyc.ProductFetchAction.Result2
import app.map.FragmentFactory
import app.viewmodel.base.ActionViewModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereOrderLoadingFragment
import com.alsabex.selfcare.v2.sphere.widget.SphereSectionProgressView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen #12017: re-checks the eKYC status of the card order. A pending check shows the order
 * loading screen, a passed one the card order, and a failed one restarts eKYC (#12013).
 */
class SphereEkycStatusFragment : MVVMBaseFragmentV2() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle) = SphereEkycStatusFragment().apply { arguments = args }
    }

    private val viewModel by viewModel<ProductFetchAction>()
    /**
     * Set only in onContentViewCreated, so show() uses a safe call and a result that arrives
     * earlier sets no level.
     */
    private var sectionProgressView: SphereSectionProgressView? = null

    override fun getLayoutResId(): Int = R.layout.fragment_sphere_ekyc_container

    override fun getViewModel(): ActionViewModel<*, *> = viewModel

    override fun getToolbarTitle(): String = getString(R.string.sphere_generic_title)

    override fun getScreenTag(): String = "SphereEkycFragment"

    override fun getInitialMessage(): String = ""

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        sectionProgressView = view.findViewById(R.id.section_view)
        setRefreshEnabled(false)
        viewModel.load(false, Request2.Load)
    }

    override fun <T> handleData(data: T) {
        when (data) {
            is Result2.Success -> show(SphereCardOrderFragmentV2().apply { arguments = this@SphereEkycStatusFragment.arguments }, 3)
            is Result2.Loading -> show(SphereOrderLoadingFragment(), 4)
            is Result2.Error -> {
                // eKYC takes this screen's place: the screen factory opens both under one tag, and a shown tag not again
                val factory = activity as? FragmentFactory
                // The factory is read from activity before the pop, because a popped fragment may
                // no longer be attached; arguments are still read afterwards for the new screen.
                parentFragmentManager.popBackStackImmediate()
                factory?.createFragment(12013, false, arguments)
            }
        }
    }

    private fun show(fragment: Fragment, level: Int) {
        sectionProgressView?.setCurrentLevel(level)
        // Each result replaces the previous child under its class name, so Loading and then
        // Success shows the loading screen at level 4, then the card order at level 3; the commit
        // runs asynchronously.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment, fragment.javaClass.simpleName).commit()
    }
}
