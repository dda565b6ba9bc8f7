package leaderboard2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import leaderboard.LeadersDetails

class LeaderboardPagerAdapter(fm: FragmentManager, val leaders: List<LeadersDetails>) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Fragments are cached by the position they were created for. A cached one is reused instead of
     * being rebuilt.
     */
    private val fragmentsByPosition = HashMap<Int, Fragment>()

    override fun getCount(): Int {
        return leaders.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return leaders[position].title
    }

    override fun getItem(position: Int): Fragment {
        // Cached fragments are looked up by position, whatever order positions are requested in.
        fragmentsByPosition[position]?.let { return it }

        val leadersDetails = leaders[position]
        val fragment = LeadersListFragment()

        val args = Bundle()
        // LeadersListFragment reads this same key, so the two must stay identical.
        args.putParcelable("leaders_details", leadersDetails)
        fragment.arguments = args
        fragmentsByPosition[position] = fragment
        return fragment
    }

}
