package app.sphere.model

import com.alsabex.selfcare.v2.sphere.service.model.Dashboard
import com.google.gson.annotations.SerializedName

/** The Sphere home screen's content for a user: the dashboard in its data envelope. */
class HomeResponse(
    @SerializedName("data")
    val data: Dashboard? = null
)
