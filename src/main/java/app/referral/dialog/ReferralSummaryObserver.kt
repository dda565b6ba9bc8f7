package app.referral.dialog

import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel.ContentState

/**
 * Shows the referred-friends summary of the my-referrals screen in its three text views; a failed
 * load is reported with a toast from [fragment].
 */
class ReferralSummaryObserver(
    private val title: TextView,
    private val subtitle: TextView,
    private val description: TextView,
    private val fragment: Fragment
) : Observer<ContentState> {

    override fun onChanged(state: ContentState) {
        when (state) {
            is ContentState.Loaded -> state.response.referredFriendsSummary?.let {
                title.text = it.title
                subtitle.text = it.subtitle
                description.text = it.description
            }
            is ContentState.Failed -> fragment.context?.let {
                Toast.makeText(it, state.error.message, Toast.LENGTH_SHORT).show()
            }
            ContentState.Loading -> Unit
        }
    }
}
