package app.sphere.model

import com.alsabex.selfcare.v2.sphere.service.model.Dashboard
import com.google.gson.annotations.SerializedName

/**
 * The Sphere dashboard answer: the dashboard plus the account status, order product and Sphere
 * metadata the backend sends beside it (copied onto the dashboard when mapped).
 */
class DashboardResponse(
    @SerializedName("dashboard") val dashboard: Dashboard? = null,
    @SerializedName("account_status") val accountStatus: Dashboard.Status? = null,
    @SerializedName("product_id") val productId: String? = null,
    @SerializedName("products") val products: Map<String, ShopProduct>? = null,
    @SerializedName("sphere_metadata") val sphereMetadata: Dashboard.DashboardOrder? = null
)
