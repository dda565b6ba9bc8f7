package app.voucher.remote

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * A voucher's detail as the backend sends it; every field may be missing.
 */
data class VoucherDetailResponseDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("web_link") val webLink: WebLink? = null,
    @SerializedName("copy_button") val copyButton: Button? = null,
    @SerializedName("voucher_button") val voucherButton: Button? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("create_ts") val createTs: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("value") val value: String? = null
) {
    /** The link button: its label and the action it opens. */
    data class WebLink(
        @SerializedName("title") val title: String? = null,
        @SerializedName("action") val action: Action? = null
    )

    /** A plain button label. */
    data class Button(@SerializedName("title") val title: String? = null)
}
