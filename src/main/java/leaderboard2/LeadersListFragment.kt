/*
 * Shows one leaderboard tab: the leaders taken from the "leaders_details" argument, plus an
 * optional empty-list message and an optional footer. onCreateView inflates the binding.
 * onViewCreated then reads the argument, attaches a new LeaderboardAdapter with a vertical layout,
 * padding and dividers, and fills it.
 */
package leaderboard2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentLeadersListBinding
import app.util3.AppUtils
import com.alsabex.selfcare.tw.R
import leaderboard.Leader
import leaderboard.LeadersDetails

class LeadersListFragment : Fragment() {

    var leadersDetails: LeadersDetails? = null
    lateinit var binding: FragmentLeadersListBinding
    lateinit var _adapter: LeaderboardAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_leaders_list, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing, leadersDetails stays null. That gives an empty list and
        // skips both the message and the footer.
        leadersDetails = arguments?.getParcelable("leaders_details")

        _adapter = LeaderboardAdapter()
        val recyclerView = binding.leadersList
        val linearLayoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = _adapter
        AppUtils.addPaddingDecoration(recyclerView, 0F, 8F, 0F, 0F)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, linearLayoutManager.orientation))

        // A null details object and a null leaders list both end up as an empty list.
        val list : List<Leader> = leadersDetails?.leaders?: emptyList()

        _adapter.items = list

        _adapter.notifyDataSetChanged()

        // Show the message instead of the list when there are no leaders
        if (leadersDetails?.noLeadersMessage.isNullOrEmpty().not() && (leadersDetails?.leaders?.size?:0) == 0) {
            // Both conditions must hold: a non-empty message and zero leaders. When leaders are
            // present, the message stays hidden even if one was sent.
            binding.noLeadersText.text = leadersDetails?.noLeadersMessage
            binding.noLeadersText.visibility = View.VISIBLE
            binding.leadersList.visibility = View.GONE
        }

        // The footer is shown whenever it is non-null, regardless of the empty-state message.
        if (leadersDetails?.footer!=null) {
            binding.footerText.text = leadersDetails?.footer
            binding.footerText.visibility = View.VISIBLE
        }

    }
}
