/*
 * Gson-mapped order that nests the chosen delivery slot and delivery address alongside the plan
 * id, channel and SIM count.
 */
package sim.plan

import com.google.gson.annotations.SerializedName

data class MMSOrder(
        @SerializedName("selected_planid") val selectedPlanId: String,
        @SerializedName("channel_name") val channelName: String,
        @SerializedName("sim_count") val numberOfSims: Int,
        @SerializedName("delivery_slot") val deliverySlot: MMSDeliverySlot,
        @SerializedName("deliver_detail") val deliverDetail: MMSDeliveryDetail
)
