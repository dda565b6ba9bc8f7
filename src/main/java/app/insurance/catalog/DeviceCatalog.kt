package app.insurance.catalog

import com.google.gson.annotations.SerializedName

/**
 * Insurable devices grouped by brand; a [Brand.Model] is the device chosen on the device-info screen.
 */
data class DeviceCatalog(@SerializedName("brands") val brands: List<Brand>? = null) {

    data class Brand(@SerializedName("models") val models: List<Model>? = null) {

        data class Model(
            @SerializedName("brand") val brand: String? = null,
            @SerializedName("name") val name: String? = null,
            @SerializedName("variant") val variant: String? = null,
            @SerializedName("color") val color: String? = null,
            @SerializedName("price") val price: String? = null,
            @SerializedName("code") val code: String? = null
        )
    }
}
