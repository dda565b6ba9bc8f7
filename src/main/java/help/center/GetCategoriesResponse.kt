package help.center

import json.SerializedName

/**
 * Wraps the category list found under the "categories" key.
 */
data class GetCategoriesResponse(
    @SerializedName("categories")
    var categories: List<Category>
)
