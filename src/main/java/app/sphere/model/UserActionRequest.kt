package app.sphere.model

import com.google.gson.annotations.SerializedName

/** Body of a user action sent to the Sphere service. */
class UserActionRequest(@SerializedName("action") val action: String)
