/*
 * Gson model for the list stored under the JSON key "vouchers".
 */
package app.sphere.vouchers

import com.google.gson.annotations.SerializedName

data class Vouchers(@SerializedName("vouchers") val voucherItems: List<VouchersItem>? = null)
