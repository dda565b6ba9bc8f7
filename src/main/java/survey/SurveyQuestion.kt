package survey

import com.google.gson.annotations.SerializedName

/** One survey question; its type picks the card that shows it, the other fields fill that card. */
data class SurveyQuestion(
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("hint") val hint: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("min_length") val minLength: Int? = null,
    @SerializedName("max_length") val maxLength: Int? = null,
    @SerializedName("options") val options: List<Option>? = null
) {
    /** A choice of a radio question; an "other" choice asks for free text. */
    data class Option(
        @SerializedName("id") val id: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("is_other") val isOther: Boolean = false
    )
}
