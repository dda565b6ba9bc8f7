package orderdetailsmodel

import com.alsabex.selfcare.v2.sphere.service.model.User
import com.google.gson.annotations.SerializedName

/** An order as its details screen loads it: the ordering [user] and the order's info texts. */
class OrderDetails(
    @SerializedName("user") val user: User? = null,
    @SerializedName("order_info") val orderInfo: String? = null,
    @SerializedName("extra_info") val extraInfo: String? = null
)
