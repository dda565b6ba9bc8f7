/*
 * Gson-mapped flags: disable_update_credit_card and max_sim_limit, defaulting to false and 0.
 */
package app.product

import com.google.gson.annotations.SerializedName

data class Validation(
        @SerializedName("disable_update_credit_card") var disableUpdateCreditCard: Boolean? = false,
        @SerializedName("max_sim_limit") var maxSimLimit: Int? = 0
)
