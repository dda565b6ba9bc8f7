/*
 * Logs voucher screen actions through Instrumentation, each as a click tagged with the voucher tab
 * and a promotion id. Going to the web and marking a voucher used also send a Clevertap click
 * owned by Growth.
 */
package app.voucher2


import app.instrumentation.Instrumentation
import app.util2.DashboardUtils
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.selfcare.tw.R

class VoucherActionTracker : VoucherActions {

    override fun onGoToWeb(promotionId: String) {
        trackVoucherAction(R.string.vch_go_to_web, promotionId)
        ClevertapUtils.trackClick(Item.VoucherGotoWeb, Owner.Growth)
    }

    override fun onMarkUsed(promotionId: String) {
        trackVoucherAction(R.string.vch_mark_used, promotionId)
        ClevertapUtils.trackClick(Item.VoucherMarkUsed, Owner.Growth)
    }

    override fun onCopy(promotionId: String) {
        trackVoucherAction(R.string.vch_copy, promotionId)
    }

    override fun onClickVoucher() {
        // Sends an empty promotion id, since this action has none to pass.
        trackVoucherAction(R.string.vch_click_voucher, "")
    }

    /**
     * Uses the same string resource as onClickVoucher, so the two events differ only in the
     * promotion id they carry.
     */
    override fun showPromo(promotionId: String) {
        trackVoucherAction(R.string.vch_click_voucher, promotionId)
    }

    /**
     * Tracks the given resource with a uuid identifier type and a click action. The promotion id,
     * which may be null, goes into the map under the promotionId identifier's name.
     */
    fun trackVoucherAction(actionStringRes: Int, promotionId: String?) {
        Instrumentation.trackResource(
                actionStringRes,
                ViewIdentifierType.uuid,
                UserAction.click,
                null,
                listOf(R.string.vch_voucher_tab),
                mapOf(Pair(ViewIdentifierType.promotionId.name, promotionId)))
    }
}
