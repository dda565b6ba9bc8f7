/*
 * Gson builds the nested classes: code and data at the top, a products list in data, and coverages
 * in each product. All properties are nullable with null defaults, so an absent key gives null and
 * an empty object gives all nulls.
 */
package insurance

import com.google.gson.annotations.SerializedName

/** The insurance partner's products: the product screen shows the first one and its coverages. */
data class InsuranceProductResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: Data? = null
) {
    /**
     * The products list may be null or empty, and a reader taking the first product has to handle
     * both cases.
     */
    data class Data(@SerializedName("products") val products: List<Product>? = null) {
        data class Product(
            @SerializedName("title") val title: String? = null,
            @SerializedName("sub_title") val subTitle: String? = null,
            @SerializedName("coverages") val coverages: List<Coverage>? = null
        ) {
            data class Coverage(
                @SerializedName("id") val id: Int? = null,
                @SerializedName("title") val title: String? = null,
                @SerializedName("sub_title") val subTitle: String? = null
            )
        }
    }
}
