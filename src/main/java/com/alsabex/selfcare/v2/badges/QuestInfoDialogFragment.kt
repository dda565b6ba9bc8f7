/*
 * Shows a quest's details from a required LoyaltyProgress.Data argument: badge image, optional
 * description, progress text, a check mark at full progress and an optional call-to-action button.
 * The button passes its action to the host ActionTracker and closes the dialog. The dialog also
 * closes when BadgesViewModel emits Dismissed, and the dismiss and cancel callbacks record the
 * "got it" click with the quest title.
 */
package com.alsabex.selfcare.v2.badges

import app.analytics.actions.ActionTracker
import analytics.clevertap.QuestsTracker
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alsabex.commonui.views.LoadingTextView
import com.alsabex.selfcare.noncircles.ui.velrivel.model.component.LoyaltyProgress
import com.alsabex.selfcare.tw.R
import dialogs.BaseDialogFragment
import app.image.ImageLoader
import app.loyalty2.BadgesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.common.AppUtils

class QuestInfoDialogFragment : BaseDialogFragment() {

    private lateinit var ivBadge: ImageView
    private lateinit var tvDesc: TextView
    private lateinit var tvProgress: TextView
    private lateinit var ivCheck: View
    lateinit var ctaBtn: LoadingTextView
    lateinit var rewardData: LoyaltyProgress.Data
    private lateinit var challengeTitle: String

    val viewModel: QuestsTracker by inject()

    /**
     * Set in onAttach by a hard cast, so the host context must implement ActionTracker or
     * attaching throws ClassCastException.
     */
    @JvmField var listener: ActionTracker? = null

    val questViewModel: BadgesViewModel by viewModel()

    override val layoutId: Int = R.layout.dialog_quest_info

    override fun onViewCreated(view: View) {
        ivBadge = view.findViewById(R.id.ivBadge)
        tvDesc = view.findViewById(R.id.tvDesc)
        tvProgress = view.findViewById(R.id.tvProgress)
        ivCheck = view.findViewById(R.id.ivCheck)
        ctaBtn = view.findViewById(R.id.ctaBtn)
        // A missing "x-rwd-data" fails at once with IllegalStateException, because every view
        // below depends on it.
        rewardData =
            arguments?.getParcelable("x-rwd-data") ?: throw IllegalStateException("data must not be null!")
        rewardData.run {
            challengeTitle = title
            ImageLoader.with(this@QuestInfoDialogFragment)
                .load(tileImage)
                .into(ivBadge)
            // The description view collapses when its text is null or empty.
            tvDesc.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvDesc.text = description
            tvProgress.text = progressionText
            // a full progress marks the quest as completed
            if (progressionValue == 100) {
                ivCheck.visibility = View.VISIBLE
            } else {
                ivCheck.visibility = View.GONE
            }
            // The button shows only when popupButton is non-null. Its enabled state comes from the
            // button data, and a click tracks the data's popupButtonAction before dismissing.
            AppUtils.setVisibleOrGone(ctaBtn, popupButton != null)
            popupButton?.let { button ->
                ctaBtn.text = button.title
                ctaBtn.isEnabled = button.enabled
                ctaBtn.setOnClickListener {
                    listener?.track(action = popupButtonAction)
                    dismiss()
                }
            }
            viewModel.trackDescPopup(challengeTitle)
        }

        // Observed with the fragment as lifecycle owner; other Status2 events are ignored.
        questViewModel.uiEvents.observe(this) { event ->
            when (event) {
                is BadgesViewModel.Status2.Dismissed -> dismiss()
            }
        }
    }

    override fun onDismissed() {
        dismiss()
        viewModel.trackGotItClick(challengeTitle)
    }

    override fun onCancelled() {
        dismiss()
        viewModel.trackGotItClick(challengeTitle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as ActionTracker
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
