/*
 * Holds one product record read from JSON with Gson; only price, sku and specs are public, so
 * other code can read no other field.
 */
package app.product

import com.google.gson.annotations.SerializedName

data class ProductDetailsResult(
    @SerializedName("attachments") private val attachments: String? = "",
    @SerializedName("available_quantity") private val availableQuantity: Int? = 0,
    @SerializedName("code") private val code: String? = "",
    @SerializedName("deleted_at") private val deletedAt: String? = "",
    @SerializedName("description") private val description: String? = "",
    @SerializedName("disclaimer") private val disclaimer: String? = "",
    @SerializedName("external_rules") private val externalRules: Any? = Any(),
    @SerializedName("id") private val id: String? = "",
    @SerializedName("images") private val images: String? = "",
    @SerializedName("parent_product") private val parentProduct: String? = "",
    @SerializedName("plan_addon_mappings") private val planAddonMappings: String? = "",
    @SerializedName("price") val price: Price = Price(),
    @SerializedName("priority") private val priority: String? = "",
    @SerializedName("product_code") private val productCode: String? = "",
    @SerializedName("product_name") private val productName: String? = "",
    @SerializedName("sku") val sku: String? = "",
    @SerializedName("specs") val specs: ProductSpecs? = ProductSpecs(),
    @SerializedName("sub_title") private val subTitle: String? = "",
    @SerializedName("tags") private val tags: String? = "",
    @SerializedName("tenants") private val tenants: String? = "",
    @SerializedName("term") private val term: String? = "",
    @SerializedName("title") private val title: String? = "",
    @SerializedName("visible") private val visible: Boolean? = false
)
