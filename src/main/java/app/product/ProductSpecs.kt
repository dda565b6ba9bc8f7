package app.product

import com.google.gson.annotations.SerializedName

/**
 * The specs of a product supply; benefits defaults to an empty Benefits but may be null.
 */
data class ProductSpecs(
        @SerializedName("benefits") var benefits: Benefits? = Benefits()
)
