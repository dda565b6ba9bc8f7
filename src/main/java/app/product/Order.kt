/*
 * Gson model of an order to place: the chosen plan id, service instance number, channel name, SIM
 * count, delivery slot and delivery detail. Every field is required and read-only, so an order
 * must be built complete in one constructor call.
 */
package app.product

import com.google.gson.annotations.SerializedName

data class Order (

        @SerializedName("selected_planid")
        private val selectedPlanId: String,

        @SerializedName("service_instance_number")
        private val serviceInstanceNumber: String,

        @SerializedName("channel_name")
        private val channelName: String,

        @SerializedName("sim_count")
        private val numberOfSims: Int,

        @SerializedName("delivery_slot")
        private val deliverySlot: DeliverySlot,

        @SerializedName("deliver_detail")
        private val deliverDetail: DeliveryDetail

)
