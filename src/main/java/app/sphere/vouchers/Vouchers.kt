package app.sphere.vouchers

import ew.b_2

/**
 * voucherItems defaults to null, so callers must handle a missing list.
 */
data class Vouchers(@b_2("vouchers") val voucherItems: List<VouchersItem>? = null)
