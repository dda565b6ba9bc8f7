package app.shop.models

import ew.b_2

/**
 * products is the only field without a default and is non-null, so every construction must supply
 * a list, which may be empty.
 */
data class ShopCategory(

	@b_2("code")
	var code: String? = null,

	@b_2("name")
	var name: String? = null,

	@b_2("products")
	var products: List<ProductsItem>
) {

    data class ProductsItem(

        @b_2("code")
        val code: String? = null,

        @b_2("attachments")
        val attachments: Attachments? = null,

        @b_2("name")
        val name: String? = null,

        @b_2("id")
        val id: String? = null

    ) {
        data class Attachments(

            @b_2("content_type")
            val contentType: String? = null,

            @b_2("url")
            val imageUrl: String? = null,

            @b_2("identifier_type")
            val identifierType: String? = null
        )
    }
}
