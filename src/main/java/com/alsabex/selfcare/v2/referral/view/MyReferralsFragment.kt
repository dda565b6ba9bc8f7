/*
 * Shows a summary of the user's referred friends in three text views. The view model is registered
 * as a lifecycle observer when the view is inflated. Once the view exists, the fragment subscribes
 * to the repository's referrals request itself and pushes loading, result or error into the view
 * model. A summary observer then renders the view model's content state for as long as the view
 * lives.
 */
package com.alsabex.selfcare.v2.referral.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.e0_2
import app.referral.dialog.ReferralSummaryObserver
import rx.DisposableUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyReferralsFragment: BaseFragment() {

    private val viewModel by viewModel<ReferralsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Registered with the fragment's own lifecycle rather than the view lifecycle, so the view
        // model gets events even while no view exists.
        lifecycle.addObserver(viewModel)
        val rootView = inflater.inflate(R.layout.fragment_my_referrals, container, false)
        // The inflated layout goes to the base class, which builds and returns the root view
        // actually used.
        return createLayout(inflater, rootView, container, false, null)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // Each cast throws if its id is missing from the layout or is not a TextView.
        val referredFriendsTitle = rootView.findViewById<View>(R.id.referred_friends_summary_title) as TextView
        val referredFriendsSubtitle = rootView.findViewById<View>(R.id.referred_friends_summary_subtitle) as TextView
        val referredFriendsDescription = rootView.findViewById<View>(R.id.referred_friends_summary_description) as TextView

        // A new request starts every time the view is created, and its disposable is kept in the
        // view model's subscriptions rather than by the fragment. On success postLoading runs
        // first and then postResult gets the response; a failure reaches only postError.
        DisposableUtils.add(viewModel.subscriptions, e0_2.d(0L, viewModel.referralsRepository.api.getMyReferrals()).doOnSuccess({
            viewModel.postLoading()
        }).subscribe({ response -> viewModel.postResult(response) }) { throwable ->
            viewModel.postError(throwable)
        })

        // The observer is given the three text views and the fragment, and it stops receiving
        // updates when the view is destroyed.
        viewModel.contentState.observe(viewLifecycleOwner, ReferralSummaryObserver(referredFriendsTitle, referredFriendsSubtitle, referredFriendsDescription, this))
    }

    companion object {

        /**
         * The caller's bundle, which may be null, becomes the fragment arguments unchanged.
         */
        fun newInstance(args: Bundle?): MyReferralsFragment {
            val fragment = MyReferralsFragment()
            fragment.arguments = args
            return fragment
        }

        const val DEFAULT_VALUE = 0
    }

    override fun getScreenTag(): String {
        return "MyReferralsFragment"
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.my_referrals_title)
    }

    override fun getInitialMessage(): String {
        return "MyReferralsFragment"
    }
}
