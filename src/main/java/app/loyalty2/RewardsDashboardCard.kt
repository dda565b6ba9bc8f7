/*
 * Builds a dashboard card that shows the next challenge text, a reward-available icon and an
 * animated progress bar. The inner RewardsDashboardItem writes into the outer class's lateinit
 * views, so bindView must run before onDataChanged, or the first view access throws
 * UninitializedPropertyAccessException.
 */
package app.loyalty2

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.click.ViewClickListener
import app.map.FragmentFactory
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DashboardResponse
import com.alsabex.selfcare.data.model.BaseDataModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard
import motion.AnimationInterpolator

/**
 * Dashboard card showing the next challenge and the progress towards the next reward.
 */
class RewardsDashboardCard(
    val context: Context, @JvmField val uiController: FragmentFactory
) {
    lateinit var tvTitle: TextView
    lateinit var ivRewardAvailable: ImageView
    lateinit var pbProgress: ProgressBar
    val layoutRes: Int = R.layout.item_rewards_dashboard

    inner class RewardsDashboardItem : BaseDashboardCard(context) {

        override fun getLayoutId(): Int {
            return layoutRes
        }

        override fun getSubtitle(): String? {
            return null
        }

        /**
         * Does nothing unless data is a DashboardResponse with a reward summary. For title "Walk"
         * and description "5k steps" the label is "Walk 5k steps" with "Walk" bold; an empty title
         * gives just the description and an empty bold span.
         */
        override fun onDataChanged(data: BaseDataModel?) {
            (data as? DashboardResponse)?.rewardDashboard?.getSummary()?.let {
                val title = it.getNextChallenge().getTitle() ?: ""
                val subtitle = it.getNextChallenge().getDescription() ?: ""
                val label = SpannableStringBuilder(title)
                if (title.isNotEmpty()) label.append(" ")
                label.append(subtitle)
                label.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                tvTitle.text = label


                val progress = it.getProgress()
                // The bar's range is fixed at 0 to 100, so the progress value is read as a
                // percentage.
                pbProgress.max = 100
                ivRewardAvailable.isEnabled = progress.getHasUnclaimed()

                // Animates from the bar's current progress to the new value over 500 ms;
                // auto-cancel stops a still-running animator on the same property when data
                // arrives again.
                val animator = ObjectAnimator.ofInt(pbProgress, "progress", progress.getValue())
                    .setDuration(500)
                animator.setAutoCancel(true)
                animator.interpolator = AnimationInterpolator()
                animator.start()
            }
        }

        override fun bindView(view: View) {
            tvTitle = view.findViewById(R.id.tvTitle)
            ivRewardAvailable = view.findViewById(R.id.ivRewardAvailable)
            pbProgress = view.findViewById(R.id.pbProgress)
            view.setOnClickListener(ViewClickListener(this@RewardsDashboardCard, 5))
        }

        override fun isCollapsible(): Boolean {
            return true
        }

        override fun isExpandable(): Boolean {
            return false
        }
    }
}
