package app.voucher.remote

import com.google.gson.annotations.SerializedName

/** Reply of the single-voucher calls: the voucher under "data". */
data class VoucherDetailDataDto(@SerializedName("data") val data: VoucherDetailResponseDto? = null)
