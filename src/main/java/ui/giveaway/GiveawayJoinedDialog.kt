/*
 * A dialog that shows the giveaway-joined layout and hides the BaseDialog toolbar title once the
 * view is ready.
 */
package ui.giveaway

import android.view.View
import app.ui.click.BaseDialog
import com.alsabex.selfcare.tw.R

class GiveawayJoinedDialog: BaseDialog() {

    /**
     * Exposed as a plain Java field and returned by getLayoutRes.
     */
    @JvmField
    val layoutResId: Int = R.layout.dialog_giveaway_joined

    override fun getLayoutRes(): Int {
        return layoutResId
    }

    override fun onViewReady(view: View) {
        getToolbarTitle().visibility = View.GONE
    }

    class Builder : BaseDialog.BaseBuilder() {

    }
}
