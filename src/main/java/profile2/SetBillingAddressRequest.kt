/*
 * Request body for setting a billing address. Each address part goes out under its own JSON key,
 * together with a uuid and an optional token.
 */
package profile2

import com.google.gson.annotations.SerializedName

/**
 * Only uuid is non-null, and every address part and the token may be null.
 */
data class SetBillingAddressRequest(
        @SerializedName("hse_blk_tower")
        val blockTowerNumber: String?,

        @SerializedName("street_building_name")
        val streetBuildingName: String?,

        @SerializedName("floor_no")
        val floorNumber: String?,

        @SerializedName("unit_no")
        val unitNumber: String?,

        @SerializedName("zip_code")
        val postalCode: String?,

        @SerializedName("city")
        val cityName: String?,

        @SerializedName("district")
        val districtName: String?,

        @SerializedName("suburb")
        val suburb: String?,

        @SerializedName("state")
        val state: String?,

        @SerializedName("uuid")
        val uuid: String,

        @SerializedName("token")
        val token: String?,
)
