/*
 * Gson model with one nullable enabled flag, false by default.
 */
package app.product

import com.google.gson.annotations.SerializedName

data class NumberChange (

        @SerializedName("enabled")
        private var enabled: Boolean? = false

)
