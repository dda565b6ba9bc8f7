package app.voucher.remote

import app.voucher.VoucherListItemDto
import com.google.gson.annotations.SerializedName

/** The voucher list as the backend sends it. */
data class VoucherListResponseDto(
    @SerializedName("vouchers") val vouchers: List<VoucherListItemDto>
)
