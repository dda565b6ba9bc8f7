/*
 * Runs a multi-step card-ordering flow inside one child container, swapping the child screen as
 * the view model and each child report back. The first load goes through the ProductFetchAction
 * view model, and handleData picks the first screen from the result: card order on success, the
 * loading screen while loading, or email verification on error. After that, each child reports
 * through onActivityResult, keyed by its companion's hash code, and this fragment puts the next
 * screen in the container and advances the section progress view. Most transitions clear the child
 * back stack and remove the back-stack listener first; only the error path registers that
 * listener, and only the email confirmation step is added to the back stack. When the last screen
 * finishes, the tutorial cards kept in this fragment's arguments go to the target fragment with
 * request code 200, and the host activity's back stack is popped.
 */
package com.alsabex.selfcare.v2.sphere.view.ekyc

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentManager
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereOrderConfirmationFragment
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereOrderLoadingFragment
import com.alsabex.selfcare.v2.sphere.widget.SphereSectionProgressView
import app.ekyc.EkycBackStackListener
import app.ekyc.ProductFetchAction
import app.ekyc.ProductFetchAction.Request2
import app.ekyc.ProductFetchAction.Result2
import listeners.SectionProgressRunnable
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereEmailConfirmationFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.base.ActionViewModel

class SphereEkycFragment : MVVMBaseFragmentV2() {

    /**
     * Resolved lazily by Koin and handed to the base class through getViewModel.
     */
    private val viewModel by viewModel<ProductFetchAction>()
    /**
     * Stays null until onContentViewCreated finds it, and every use is a safe call, so a layout
     * without R.id.section_view simply skips all progress updates.
     */
    @JvmField var sectionProgressView: SphereSectionProgressView? = null
    private val layoutId: Int = R.layout.fragment_sphere_ekyc_container

    override fun getLayoutResId(): Int = layoutId

    override fun getViewModel(): ActionViewModel<*, *> {
        return viewModel
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.sphere_generic_title)
    }

    override fun getScreenTag(): String {
        return "SphereEkycFragment"
    }

    override fun getInitialMessage(): String {
        return ""
    }

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        sectionProgressView = view.findViewById(R.id.section_view)
        sectionProgressView?.let {
            // post queues the runnable on the view's message queue, so it runs after the current
            // layout pass rather than inside onContentViewCreated.
            it.post(
                SectionProgressRunnable(
                    it,
                    5,
                    DEFAULT_CODE
                )
            )
        }

        // Must be assigned before handleData or any onActivityResult branch touches it, because
        // reading an unset lateinit property throws.
        backStackListener = EkycBackStackListener(this)

        setRefreshEnabled(false)

        // The result of this load reaches handleData and decides which child screen is shown
        // first.
        viewModel.load(false, Request2.Load)
    }

    lateinit var backStackListener: FragmentManager.OnBackStackChangedListener

    override fun <T> handleData(data: T) {
        // Result types other than Success, Loading and Error fall through and change nothing.
        if (data is Result2.Success) {
            showCardOrder(arguments)
        } else if (data is Result2.Loading) {
            sectionProgressView?.setCurrentLevel(4)
            showOrderLoading(arguments)
        } else if (data is Result2.Error) {
            // Both product ids are copied from this fragment's own arguments, and the error's
            // message is sent as verified_mail, the key the email confirmation screen later reads
            // to prefill its email.
            val bundle = Bundle().apply {
                putString(
                    "sphere_product_id",
                    arguments?.getString("sphere_product_id")
                )
                putString(
                    "passport_product_id",
                    arguments?.getString("passport_product_id")
                )
                putString("verified_mail", data.message)
            }
            val sphereEmailVerificationFragment =
                SphereEmailVerificationFragment().apply { arguments = bundle }

            val transaction = childFragmentManager.beginTransaction()
            // add rather than replace, and there is no addToBackStack, so this screen is not a
            // back-stack entry.
            transaction.add(
                R.id.container,
                sphereEmailVerificationFragment,
                SphereEmailVerificationFragment::class.java.simpleName
            )
            transaction.commit()
            // This is the only place the listener is registered; each later transition removes it
            // before clearing the stack.
            childFragmentManager.addOnBackStackChangedListener(backStackListener)
            sectionProgressView?.setCurrentLevel(1)
        }
    }

    private fun showCardOrder(data: Bundle?) {
        val contentFragment2 = SphereCardOrderFragmentV2().apply {
            arguments = data
        }
        val fm: FragmentManager = childFragmentManager
        // Removed before the pop so the listener is not registered while the stack is cleared.
        fm.removeOnBackStackChangedListener(backStackListener)

        sectionProgressView?.setCurrentLevel(3)
        // A null name with POP_BACK_STACK_INCLUSIVE clears every entry on the child back stack;
        // the pop is asynchronous, and the replace below is committed after it.
        fm.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            R.id.container,
            contentFragment2,
            SphereCardOrderFragmentV2::class.java.simpleName
        )
        transaction.commit()
    }

    /**
     * Shared by the Loading result and the order confirmation result; the progress level is set by
     * those callers, not here.
     */
    private fun showOrderLoading(data: Bundle?) {
        val contentFragment2 = SphereOrderLoadingFragment().apply {
            arguments = null
        }

        val fm: FragmentManager = childFragmentManager
        fm.removeOnBackStackChangedListener(backStackListener)

        fm.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            R.id.container,
            contentFragment2,
            SphereOrderLoadingFragment::class.java.simpleName
        )
        transaction.commit()
    }

    // Request codes are the hash codes of the child fragments' companion objects.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Null when no intent came back, so screens built from extras then get null arguments.
        val extras = data?.extras
        if (requestCode == SphereEmailVerificationFragment.hashCode()) {
            // We have returned with a valid email
            val fragment = childFragmentManager.findFragmentByTag(SphereEmailConfirmationFragment::class.java.simpleName)
            // The tag lookup keeps a second delivered result from stacking another confirmation
            // screen on top of an existing one.
            if (resultCode == RESULT_OK && fragment == null) {
                val emailVerificationFragment = SphereEmailConfirmationFragment().apply {
                    arguments = extras
                }
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(
                    R.id.container,
                    emailVerificationFragment,
                    emailVerificationFragment.javaClass.simpleName
                )
                // Only this step goes on the back stack, so popBackStackImmediate in the next
                // branch removes it and shows the verification screen again.
                transaction.addToBackStack(emailVerificationFragment.javaClass.simpleName)
                transaction.commit()
            }
        } else if (requestCode == SphereEmailConfirmationFragment.hashCode()) {
            if (resultCode == RESULT_OK) {
                // The confirmation screen's extras, not this fragment's arguments, become the card
                // order screen's arguments.
                showCardOrder(extras)
            } else {
                childFragmentManager.popBackStackImmediate()
            }
        } else if (requestCode == SphereCardOrderFragmentV2.hashCode()) {
            if (resultCode == RESULT_OK) {
                val orderConfirmationFragment = SphereOrderConfirmationFragment().apply {
                    arguments = null
                }

                val fm: FragmentManager = childFragmentManager
                fm.removeOnBackStackChangedListener(backStackListener)
                sectionProgressView?.setCurrentLevel(4)
                fm.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.container,
                    orderConfirmationFragment,
                    SphereOrderConfirmationFragment::class.java.simpleName
                )
                transaction.commit()
            } else {
                // For this and each later step, any result other than RESULT_OK ends in a
                // RuntimeException.
                throw RuntimeException("Unhandled")
            }
        } else if (requestCode == SphereOrderConfirmationFragment.hashCode()) {
            if (resultCode == RESULT_OK) {
                // Stored in this fragment's arguments so the final step can pass them on; if
                // arguments is null, the cards are not stored.
                data?.getParcelableArrayListExtra<Parcelable>("tutorial_cards")?.let {
                    arguments?.putParcelableArrayList(
                        "tutorial_cards", it
                    )
                }
                showOrderLoading(arguments)
            } else {
                throw RuntimeException("Unhandled")
            }
        } else if (requestCode == SphereOrderLoadingFragment.hashCode()) {
            if (resultCode == RESULT_OK) {
                // Last step, progress level 5; its back press is handled by goBack below.
                val cardConfirmationFragment = SphereCardConfirmationFragment()
                val fm: FragmentManager = childFragmentManager
                fm.removeOnBackStackChangedListener(backStackListener)
                sectionProgressView?.setCurrentLevel(5)
                fm.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.container,
                    cardConfirmationFragment,
                    SphereCardConfirmationFragment::class.java.simpleName
                )
                transaction.commit()
            } else {
                throw RuntimeException("Unhandled")
            }
        } else if (requestCode == SphereCardConfirmationFragment.hashCode()) {
            if (resultCode == RESULT_OK) {
                // The intent carries tutorial_cards only when they were stored earlier; otherwise
                // it has no extras.
                val intent = Intent()
                arguments?.let {
                    it.getParcelableArrayList<Parcelable>("tutorial_cards")?.let {
                        intent.putExtra("tutorial_cards", it)
                    }
                }
                // Skipped if no target fragment is set, while the host activity's pop below still
                // runs.
                targetFragment?.onActivityResult(
                    200,
                    RESULT_OK,
                    intent
                )
                activity?.supportFragmentManager?.popBackStackImmediate()
            } else {
                throw RuntimeException("Unhandled")
            }
        } else {
            // Request codes not matched above go to the base implementation.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
        /**
         * The given bundle becomes the arguments that the child screens read product ids and
         * tutorial cards from.
         */
        fun newInstance(data: Bundle?): SphereEkycFragment {
            val sphereEkycFragment = SphereEkycFragment()
            sphereEkycFragment.arguments = data
            return sphereEkycFragment
        }
    }

    /**
     * While the card confirmation screen is present, back is routed to it; otherwise the whole
     * flow is popped from the activity's back stack.
     */
    override fun goBack() {
        val f =
            childFragmentManager.findFragmentByTag(SphereCardConfirmationFragment::class.java.simpleName)
        if (f != null) {
            (f as (SphereCardConfirmationFragment)).handleBackPressed()
        } else {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
    }
}
