package app.insurance

import com.google.gson.annotations.SerializedName

/** A one-time payment gateway token for paying an insurance order. */
data class SecureToken(@SerializedName("token") val token: String? = null)
