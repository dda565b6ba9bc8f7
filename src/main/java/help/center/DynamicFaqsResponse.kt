/*
 * Gson model of a top-FAQs payload: TopFaqs holds a header title and Items, and each Item's Action
 * has a type and Data whose Zendesk part carries an article id, a type and a category id. Every
 * field is nullable with a null default, so keys missing from the JSON leave nulls that readers
 * must check.
 */
package help.center

import com.google.gson.annotations.SerializedName

data class DynamicFaqsResponse(
    @SerializedName("top_faqs")
    var top_faqs: TopFaqs? = null
) {

    data class Item(
        @SerializedName("action")
        var action: Action? = null,

        @SerializedName("title")
        var title: String? = null
    )

    data class TopFaqs(
        @SerializedName("header_title")
        var header_title: String? = null,

        @SerializedName("items")
        var items: List<Item>? = null
    )

    data class Action(
        @SerializedName("data")
        var data: Data? = null,

        @SerializedName("type")
        var type: String? = null
    )

    data class Data(
        @SerializedName("zendesk")
        var zendesk: Zendesk? = null
    )

    data class Zendesk(
        @SerializedName("article_id")
        var article_id: Long? = null,

        @SerializedName("type")
        var type: String? = null,

        @SerializedName("category_id")
        var category_id: Long? = null
    )
}
