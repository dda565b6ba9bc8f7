package response

import com.google.gson.annotations.SerializedName

/** Answer of the insurance product endpoint: one insurable product. */
data class ProductResponse(
    @SerializedName("result") val result: Result? = null
) {
    data class Result(
        @SerializedName("product") val product: Product? = null
    ) {
        data class Product(
            @SerializedName("id") val id: String? = null,
            @SerializedName("name") val name: String? = null
        )
    }
}
