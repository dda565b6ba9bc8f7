/*
 * Gson-mapped record pairing a simSeq value with its discount, both integers.
 */
package sim.plan

import com.google.gson.annotations.SerializedName

data class DiscountedPrice(
        @SerializedName("simSeq") var simSeq: Int,
        @SerializedName("discount") var discount: Int
)
