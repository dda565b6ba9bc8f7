/*
 * Gson model for a category with a code, a name and a list of products. Each product has an
 * optional code, name and id, plus one attachments object holding an image URL, content type and
 * identifier type. Here products has no default and is non-nullable.
 */
package app.shop.models

import com.google.gson.annotations.SerializedName

data class ShopCategory(

	@SerializedName("code")
	var code: String? = null,

	@SerializedName("name")
	var name: String? = null,

	@SerializedName("products")
	var products: List<ProductsItem>
) {

    data class ProductsItem(

        @SerializedName("code")
        val code: String? = null,

        @SerializedName("attachments")
        val attachments: Attachments? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("id")
        val id: String? = null

    ) {
        /**
         * The JSON key url is mapped onto imageUrl.
         */
        data class Attachments(

            @SerializedName("content_type")
            val contentType: String? = null,

            @SerializedName("url")
            val imageUrl: String? = null,

            @SerializedName("identifier_type")
            val identifierType: String? = null
        )
    }
}
