/*
 * Feeds a pager a single page: a CancelTerminationSuccessFragment that receives the perk and
 * perkTitle strings under the "perk" and "perkTitle" argument keys.
 */
package app.cancel.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alsabex.selfcare.ui.dialog.canceltermination.pager.fragments.CancelTerminationSuccessFragment

class PerkPagerAdapter(
    fm: FragmentManager,
    private val perk: String,
    private val perkTitle: String
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return 1
    }

    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                val fragment: Fragment = CancelTerminationSuccessFragment()
                val args = Bundle()
                args.putString("perk", perk)
                args.putString("perkTitle", perkTitle)
                fragment.arguments = args
                return fragment
            }
        }
        // Any position other than 0 falls through to this exception; because getCount returns 1,
        // the pager asks only for position 0.
        throw RuntimeException("Invalid number of items (expected: " + getCount() + ")")
    }
}
