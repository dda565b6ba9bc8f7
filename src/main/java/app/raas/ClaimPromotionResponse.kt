package app.raas

import app.optin.OptInResponse
import com.google.gson.annotations.SerializedName

/** Reply to claiming a system-wide promotion from the opt-in: what the user may share about it. */
class ClaimPromotionResponse(@SerializedName("result") val result: OptInResponse? = null)
