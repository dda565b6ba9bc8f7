/*
 * Reads only secondary_details; Gson turns untyped elements into maps, lists, strings, doubles or
 * booleans.
 */
package sim.plan

import com.google.gson.annotations.SerializedName

data class MMSNewOrderResponse(
        @SerializedName("secondary_details") var secondaryDetails: List<Any>)
