package apimodels

import com.google.gson.annotations.SerializedName

/** A country in the country picker: its ISO code, its name and the dialling-code label shown beside it. */
data class CountryModel(
    @SerializedName("iso") val iso: String = "",
    @SerializedName("name") val name: String?,
    @SerializedName("code_label") val codeLabel: String?
)
