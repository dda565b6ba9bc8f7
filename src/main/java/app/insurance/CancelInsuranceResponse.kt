package app.insurance

import com.google.gson.annotations.SerializedName

/**
 * The answer to the insurance cancel request. Callers only wait for it; a stream that ends empty
 * is replaced by a blank one.
 */
data class CancelInsuranceResponse(
	@SerializedName("success")
	val success: Boolean? = null,
	@SerializedName("result")
	val result: Result? = null
) {
	data class Result(
		@SerializedName("title")
		val title: String?
	)
}
