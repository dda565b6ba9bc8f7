/*
 * Gson wrapper around the list of categories in a response.
 */
package help.center

import com.google.gson.annotations.SerializedName

data class GetCategoriesResponse(
    @SerializedName("categories")
    var categories: List<Category>
)
