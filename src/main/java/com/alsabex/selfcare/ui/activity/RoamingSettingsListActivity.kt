/*
 * Shows the roaming settings list in a SubPlusAddonListFragment placed in a single container, and
 * logs the screen name "Settings - Roaming". On first creation the fragment is added with the
 * backward slide animation and pushed on the back stack. getDataController gives the fragment no
 * controller. Back press finishes the activity unless a visible BaseFragment has the legacy
 * toolbar enabled.
 */
package com.alsabex.selfcare.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.ui.fragment.SubPlusAddonListFragment
import app.dashboard5.ViewUtils
import app.util2.DashboardUtils
import java.util.HashSet

class RoamingSettingsListActivity : BaseFragmentActivity(), SubPlusAddonListFragment.FragmentHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_singlepane_empty)

        DashboardUtils.setCurrentScreen(this, "Settings - Roaming")

        if (savedInstanceState == null) {
            // Runs only on first creation; after recreation the fragment manager restores the
            // fragment.
            createFragment(backwardType)
        }
    }

    /**
     * The fragment is constructed before the duplicate check, so it is discarded when a visible
     * one with the same tag exists. Type 1 uses the forward animations, type 2 the backward ones,
     * and any other value none.
     */
    private fun createFragment(transitionType: Int) {
        val fragment = SubPlusAddonListFragment()
        val tag = SubPlusAddonListFragment.TAG5
        val existing = supportFragmentManager.findFragmentByTag(tag)
        if (existing != null && existing.userVisibleHint == true) {
            return
        }

        if (DashboardUtils.isActivityFinished(this)) return
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        when (transitionType) {
            forwardType -> {
                fragmentTransaction.setCustomAnimations(R.anim.gla_delay_in_150,R.anim.gla_delay_out_150, R.anim.gla_slide_in_right_to_left, R.anim.gla_slide_out_right_to_left)
            }
            backwardType -> {
                fragmentTransaction.setCustomAnimations(R.anim.gla_slide_in_left_to_right_delay_150, R.anim.gla_slide_out_left_to_right_delay_150, 0, R.anim.gla_slide_out_left_to_right_delay_150)
            }
        }

        fragmentTransaction.add(R.id.root_container, fragment, tag)
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.commit()
        ViewUtils.startUiAnimation(300L)
    }

    /**
     * Always null; the fragment gets no data controller from this activity.
     */
    override fun getDataController(): SubPlusAddonListFragment.DataController? {
        return null
    }

    /**
     * Finishes the activity directly instead of popping fragments, unless a visible BaseFragment
     * has isLegacyToolbarEnabled, in which case back does nothing and super is never called.
     */
    override fun onBackPressed() {
        try {
            val commitedFragmentSet = HashSet<Fragment?>()
            if (supportFragmentManager.fragments != null) {
                for (fm in supportFragmentManager.fragments) {
                    if (fm != null && fm.isVisible) {
                        commitedFragmentSet.add(fm)
                    }
                }
            }
            for (fm in commitedFragmentSet) {
                if (fm is BaseFragment) {
                    val clii = fm
                    if (clii.isLegacyToolbarEnabled) {
                        return
                    }
                }
            }
            ViewUtils.startUiAnimation(500L)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Transition codes matched by createFragment; only backwardType is passed in this activity.
     */
    val forwardType = 1
    val backwardType = 2
}
