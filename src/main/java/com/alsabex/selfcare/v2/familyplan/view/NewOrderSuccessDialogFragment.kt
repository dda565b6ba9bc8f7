/*
 * Shows an order success dialog whose message and badge image come from its arguments, and reports
 * popup and button events to QuestsTracker under a challenge title. onViewCreated reads the title
 * and fills the views, and onDismissed and onShown later reuse that title. The host activity is
 * kept as an ActionTracker only between attach and detach.
 */
package com.alsabex.selfcare.v2.familyplan.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.tw.R
import dialogs.BaseDialogFragment
import app.image.ImageLoader
import org.koin.android.ext.android.inject
import analytics.clevertap.QuestsTracker
import app.analytics.actions.ActionTracker

class NewOrderSuccessDialogFragment: BaseDialogFragment() {



    val viewModel:QuestsTracker by inject()

    lateinit var tvMessage: TextView
    lateinit var ivBadge: ImageView
    var listener: ActionTracker? = null
    /**
     * Set in onViewCreated, falling back to an empty string when no title argument exists.
     * onDismissed and onShown read it afterwards.
     */
    lateinit var challengeTitle : String

    override val layoutId: Int = R.layout.dialog_new_order_success

    override fun onViewCreated(view: View) {

        tvMessage = view.findViewById(R.id.tvMessage)
        ivBadge = view.findViewById(R.id.ivBadge)
        challengeTitle = arguments?.getString("x-challenge-title") ?: ""
        tvMessage.text = arguments?.getCharSequence("x-msg")


        // Bundle.getInt never yields null, so this block always runs and only -1 skips the
        // resource load.
        arguments?.getInt("x-img")?.let {
            if (it != -1) {
                ImageLoader.with(this).load(it).into(ivBadge)
            }
        }
        // Runs after the resource load, so when both keys are present the URL request is the last
        // one into the same ImageView.
        arguments?.getString("x-img-url")?.let {
            if (!it.isNullOrEmpty()) {
                ImageLoader.with(this).asDrawable().load(it).into(ivBadge)
            }
        }
        viewModel.trackDirectRewardPopup(challengeName = challengeTitle)
    }

    override fun onDismissed() {
        viewModel.trackWinPrimaryButton(challengeTitle)
        super.onDismissed()
    }

    override fun onShown() {
        // The secondary-button event and the action are sent only when an "x-action" argument
        // exists. A null listener skips only the track call.
        arguments?.getSerializable("x-action")?.let {
            viewModel.trackWinSecondaryButton(challengeTitle)
            listener?.track(it as Action)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host context does not implement ActionTracker.
        listener = context as? ActionTracker
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
