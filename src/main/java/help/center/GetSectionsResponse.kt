/*
 * Gson wrapper around the list of sections in a response.
 */
package help.center

import com.google.gson.annotations.SerializedName

data class GetSectionsResponse(
    @SerializedName("sections")
    var sections: List<Section>
)
