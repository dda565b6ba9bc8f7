/*
 * Gson mapping of an insurance products response: a status code, plus a data object holding a list
 * of products with pricing, naming, policy and timestamp fields. Every property is nullable, so
 * absent keys become null instead of failing the parse, and the list may hold null entries.
 */
package insurance3

import com.google.gson.annotations.SerializedName

data class InsuranceProductModel(
    @SerializedName("code") val code: Int?,
    @SerializedName("data") val data: Data?
) {
    data class Data(
        @SerializedName("products") val products: List<Product?>?
    ) {
        /**
         * country, zone and zoneId are typed Any?, so Gson stores whatever JSON arrives there: a
         * string, a Double for any number, a map for an object, or a list. The null defaults on
         * tier and imageUrl apply only when a Product is built in Kotlin, since Gson leaves
         * missing keys null anyway.
         */
        data class Product(
            @SerializedName("brand") val brand: String?,
            @SerializedName("code") val code: String?,
            @SerializedName("country") val country: Any?,
            @SerializedName("created_at") val createdAt: String?,
            @SerializedName("disclaimer") val disclaimer: String?,
            @SerializedName("duration") val duration: String?,
            @SerializedName("enable") val enable: Boolean?,
            @SerializedName("id") val id: Int?,
            @SerializedName("model") val model: String?,
            @SerializedName("name") val name: String?,
            @SerializedName("policy_id") val policyId: Int?,
            @SerializedName("policy_product_type_id") val policyProductTypeId: Int?,
            @SerializedName("price") val price: Int?,
            @SerializedName("price_postfix") val pricePostfix: String?,
            @SerializedName("price_prefix") val pricePrefix: String?,
            @SerializedName("substitle") val substitle: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("updated_at") val updatedAt: String?,
            @SerializedName("zone") val zone: Any?,
            @SerializedName("zone_id") val zoneId: Any?,
            @SerializedName("tier") val tier: Int? = null,
            @SerializedName("image_url") val imageUrl: String? = null
        )
    }
}
