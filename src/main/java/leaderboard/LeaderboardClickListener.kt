package leaderboard

import android.view.View
import app.referrals.ui.ReferralsAdapter
import data.referral.ReferralSummary

/**
 * Click on the referrals list's leaderboard row: hands the row's action to the referrals view
 * model under the leaderboard's tracking code. [kind] is the row's listener slot as the adapter
 * passes it.
 */
class LeaderboardClickListener(
    private val adapter: ReferralsAdapter,
    private val summary: ReferralSummary.LeaderBoardSummary,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.viewModel.handleAction(summary.action, 15005)
    }
}
