/*
 * Gson reads the list of coverages under result; each coverage carries its own details and plan.
 * Every property is nullable with a null default except status, which is empty when its key is
 * absent.
 */
package insurance

import com.google.gson.annotations.SerializedName

/** The user's insurance: the coverages held, each with its reference, product and plan. */
data class InsuranceResponse(@SerializedName("result") val result: Result? = null) {

    data class Result(@SerializedName("coverages") val coverages: List<Coverage>? = null) {

        /** One coverage; status holds "pending" or "inforce". */
        data class Coverage(
            @SerializedName("reference_number") val referenceNumber: String? = null,
            @SerializedName("details") val details: Details? = null,
            @SerializedName("title") val title: String? = null,
            @SerializedName("product_name") val productName: String? = null,
            @SerializedName("country_code") val countryCode: String? = null,
            @SerializedName("status") val status: String = "",
            @SerializedName("plan") val plan: Plan? = null
        )

        /**
         * A coverage's details or plan may be null when its key is missing from the JSON.
         */
        data class Details(
            @SerializedName("id") val id: String? = null,
            @SerializedName("type") val type: String? = null
        )

        /**
         * activated_at stays a string; nothing here parses it into a date.
         */
        data class Plan(@SerializedName("activated_at") val activatedAt: String? = null)
    }
}
