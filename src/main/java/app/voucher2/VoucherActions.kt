package app.voucher2

/**
 * Voucher interaction callbacks; all but onClickVoucher get a promotion id.
 */
interface VoucherActions {
    fun onGoToWeb(promotionId: String)
    fun onMarkUsed(promotionId: String)
    fun onCopy(promotionId: String)
    fun onClickVoucher()
    /** A promo of the voucher screen was shown to the user. */
    fun showPromo(promotionId: String)
}
