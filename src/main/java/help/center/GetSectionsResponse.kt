package help.center

import json.SerializedName

/**
 * Wraps the section list found under the "sections" key.
 */
data class GetSectionsResponse(
    @SerializedName("sections")
    var sections: List<Section>
)
