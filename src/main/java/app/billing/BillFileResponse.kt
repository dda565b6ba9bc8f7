package app.billing

import com.alsabex.api.model.account.BillFileModel
import com.google.gson.annotations.SerializedName

/** Answer of `billing/bills/file/{billId}`: the bill's file. */
data class BillFileResponse(
    @SerializedName("data") val data: BillFileModel? = null,
)
