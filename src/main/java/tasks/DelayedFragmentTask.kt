package tasks

import com.alsabex.selfcare.dashboard.telco.view.BaseDashBoardFragment

/**
 * Work posted to run shortly after the dashboard starts: [kind] 5 follows a finished birthday
 * share with the delight (rating) dialog; other kinds are not used.
 */
class DelayedFragmentTask(private val fragment: BaseDashBoardFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 5 && fragment.isAdded) {
            fragment.showDelightDialog("birthday_bonus_share", false)
        }
    }
}
