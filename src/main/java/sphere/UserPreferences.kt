package sphere

import com.google.gson.annotations.SerializedName

/**
 * The user's Sphere settings sent with the dashboard: the product the account is on.
 */
data class UserPreferences(
    @SerializedName("product_id") val productId: String?
)
