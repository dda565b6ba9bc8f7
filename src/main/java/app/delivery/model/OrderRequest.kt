/*
 * Gson-annotated request body that wraps one Order, which carries a selected plan id, a service
 * instance number, a nested DeliverySlot and a ResidentialAddress under the JSON keys given by
 * @SerializedName. Both nested classes are value types whose equals, hashCode and toString are
 * written by hand over their constructor fields. Each leaves out its fixed default field:
 * channelName in Order and deliveryMethod in DeliverySlot. The Order's deliverySlot field has this
 * file's nested DeliverySlot type, not the app.sphere.model one.
 */
package app.delivery.model

import app.sphere.model.ResidentialAddress
import com.google.gson.annotations.SerializedName

/**
 * The wrapper adds no fields of its own, so Gson writes the Order under the single key order.
 */
class OrderRequest(@SerializedName("order") private var order: Order?) {

    class Order {

        @SerializedName("selected_planid")
        private val selectedPlanid: String?

        @SerializedName("service_instance_number")
        private val serviceInstanceNumber: String?

        @SerializedName("delivery_slot")
        private val deliverySlot: DeliverySlot?

        @SerializedName("deliver_detail")
        private val address: ResidentialAddress?

        @SerializedName("channel_name")
        private val channelName: String? = "secondary_sim"

        /**
         * The no-arg form sets both ids to empty strings but sets the slot and address to null, so
         * by equals an Order() differs from Order(null, null, null, null).
         */
        constructor() {
            this.selectedPlanid = ""
            this.serviceInstanceNumber = ""
            this.deliverySlot = null
            this.address = null
        }

        constructor(selectedPlanid: String?, serviceInstanceNumber: String?, deliverySlot: DeliverySlot?, address: ResidentialAddress?) {
            this.selectedPlanid = selectedPlanid
            this.serviceInstanceNumber = serviceInstanceNumber
            this.deliverySlot = deliverySlot
            this.address = address
        }

        /**
         * Compares the four constructor fields in order and returns false at the first mismatch;
         * channelName is not compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Order) return false

            if (selectedPlanid != other.selectedPlanid) return false
            if (serviceInstanceNumber != other.serviceInstanceNumber) return false
            if (deliverySlot != other.deliverySlot) return false
            if (address != other.address) return false

            return true
        }

        /**
         * Uses the usual 31-multiplier fold with 0 for null over the same fields equals checks; an
         * Order whose four fields are all null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = selectedPlanid?.hashCode() ?: 0
            result = 31 * result + (serviceInstanceNumber?.hashCode() ?: 0)
            result = 31 * result + (deliverySlot?.hashCode() ?: 0)
            result = 31 * result + (address?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Order(" +
                    "selectedPlanid=" + selectedPlanid +
                    ", serviceInstanceNumber=" + serviceInstanceNumber +
                    ", deliverySlot=" + deliverySlot +
                    ", address=" + address +
                    ')'
        }
    }

    /**
     * Inside a DeliverySlot the key delivery_slot names the slot code, while Order uses the same
     * key for the whole DeliverySlot object, so the key appears at two nesting levels.
     */
    class DeliverySlot(@SerializedName("slot_id") private val slotId: Int?,
                       @SerializedName("delivery_date") private val deliveryDate: String?,
                       @SerializedName("delivery_slot") private val deliverySlotCode: String?,
                       @SerializedName("delivery_slot_fee") private val deliverySlotFee: Int?,
                       @SerializedName("date_time") private val dateTime: String?) {
        /**
         * Always initialised to Home and left out of equals, hashCode and toString.
         */
        @SerializedName("delivery_method")
        private val deliveryMethod: String? = "Home"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeliverySlot) return false

            if (slotId != other.slotId) return false
            if (deliveryDate != other.deliveryDate) return false
            if (deliverySlotCode != other.deliverySlotCode) return false
            if (deliverySlotFee != other.deliverySlotFee) return false
            if (dateTime != other.dateTime) return false

            return true
        }

        override fun hashCode(): Int {
            var result = slotId?.hashCode() ?: 0
            result = 31 * result + (deliveryDate?.hashCode() ?: 0)
            result = 31 * result + (deliverySlotCode?.hashCode() ?: 0)
            result = 31 * result + (deliverySlotFee?.hashCode() ?: 0)
            result = 31 * result + (dateTime?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Deliveryslot(slotId=" + slotId +
                    ", deliveryDate=" + deliveryDate +
                    ", deliverySlot=" + deliverySlotCode +
                    ", deliverySlotFee=" + deliverySlotFee +
                    ", dateTime=" + dateTime +
                    ')'
        }
    }

}
