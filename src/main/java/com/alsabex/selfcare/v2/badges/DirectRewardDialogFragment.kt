/*
 * Shows a reward popup whose message and badge image come from the fragment arguments, and reports
 * popup and button events through the injected QuestsTracker. The host is held as an optional
 * ActionTracker between onAttach and onDetach, so onShown can pass a stored action to it.
 */
package com.alsabex.selfcare.v2.badges

import app.analytics.actions.ActionTracker
import analytics.clevertap.QuestsTracker
import android.content.Context
import android.view.View
import android.widget.TextView
import com.alsabex.api.model.common.Action
import com.alsabex.commonui.views.HeartBeatImageView
import com.alsabex.selfcare.tw.R
import dialogs.BaseDialogFragment
import app.image.ImageLoader
import org.koin.android.ext.android.inject

class DirectRewardDialogFragment : BaseDialogFragment() {
    private val viewModel by inject<QuestsTracker>()

    override val layoutId: Int
        get() = R.layout.dialog_direct_reward

    private lateinit var ivBadge: HeartBeatImageView
    private lateinit var tvMessage: TextView
    /**
     * Falls back to empty when "x-challenge-title" is missing. It is set in onViewCreated and used
     * by every tracking call, so those callbacks assume the view was created first.
     */
    private lateinit var challengeTitle: String
    private var actionTracker: ActionTracker? = null

    override fun onViewCreated(view: View) {
        tvMessage = view.findViewById(R.id.tvMessage)
        ivBadge = view.findViewById(R.id.ivBadge)
        challengeTitle = arguments?.getString("x-challenge-title") ?: ""

        tvMessage.text = arguments?.getCharSequence("x-msg")

        // -1 means no bundled image resource
        arguments?.getInt("x-img")
            ?.takeIf { it != -1 }
            ?.let {
                // Bundle.getInt returns 0 for a missing key, so only an explicit -1 skips this
                // resource load.
                ImageLoader.with(this)
                    .load(it)
                    .into(ivBadge)
            }

        arguments?.getString("x-img-url")
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                ImageLoader.with(this)
                    .asDrawable()
                    .load(it)
                    .into(ivBadge)
            }

        viewModel.trackDirectRewardPopup(challengeTitle)
    }

    override fun onDismissed() {
        viewModel.trackWinPrimaryButton(challengeTitle)
        super.onDismissed()
    }

    override fun onShown() {
        arguments?.let {
            // If an "x-action" argument exists, the secondary-button event is recorded and the
            // value is cast to Action for the host. The cast throws for any other Serializable,
            // and nothing is tracked when the host is not an ActionTracker.
            it.getSerializable("x-action")?.let { serializable ->
                viewModel.trackWinSecondaryButton(challengeTitle)
                actionTracker?.track(serializable as Action)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        actionTracker = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        actionTracker = context as? ActionTracker
    }
}
