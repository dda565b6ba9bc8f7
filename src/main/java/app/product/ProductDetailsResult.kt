package app.product

import json.JsonField

/**
 * Every property has a default, so the class builds with no arguments and any key absent from the
 * payload keeps its default. Only price, sku and specs are public. externalRules defaults to a
 * plain Any() rather than null.
 */
data class ProductDetailsResult(
    @JsonField("attachments") private val attachments: String? = "",
    @JsonField("available_quantity") private val availableQuantity: Int? = 0,
    @JsonField("code") private val code: String? = "",
    @JsonField("deleted_at") private val deletedAt: String? = "",
    @JsonField("description") private val description: String? = "",
    @JsonField("disclaimer") private val disclaimer: String? = "",
    @JsonField("external_rules") private val externalRules: Any? = Any(),
    @JsonField("id") private val id: String? = "",
    @JsonField("images") private val images: String? = "",
    @JsonField("parent_product") private val parentProduct: String? = "",
    @JsonField("plan_addon_mappings") private val planAddonMappings: String? = "",
    @JsonField("price") val price: Price = Price(),
    @JsonField("priority") private val priority: String? = "",
    @JsonField("product_code") private val productCode: String? = "",
    @JsonField("product_name") private val productName: String? = "",
    @JsonField("sku") val sku: String? = "",
    @JsonField("specs") val specs: ProductSpecs? = ProductSpecs(),
    @JsonField("sub_title") private val subTitle: String? = "",
    @JsonField("tags") private val tags: String? = "",
    @JsonField("tenants") private val tenants: String? = "",
    @JsonField("term") private val term: String? = "",
    @JsonField("title") private val title: String? = "",
    @JsonField("visible") private val visible: Boolean? = false
)
