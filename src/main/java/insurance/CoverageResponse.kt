/*
 * Gson fills these nested classes from the JSON: code and data at the top, plans inside data, and
 * benefits inside each plan. Every property is nullable with a null default, so a missing key
 * leaves it null at any level.
 */
package insurance

import com.google.gson.annotations.SerializedName

/** The coverage plans offered for a device, with the benefits of each plan. */
data class CoverageResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: Data? = null
) {
    data class Data(@SerializedName("plans") val plans: List<Plan>? = null) {
        /**
         * The price is kept as text beside its currency, not as a number.
         */
        data class Plan(
            @SerializedName("currency") val currency: String? = null,
            @SerializedName("price") val price: String? = null,
            @SerializedName("benefits") val benefits: List<Benefit>? = null
        ) {
            data class Benefit(
                @SerializedName("id") val id: Int? = null,
                @SerializedName("title") val title: String? = null,
                @SerializedName("description") val description: String? = null
            )
        }
    }
}
