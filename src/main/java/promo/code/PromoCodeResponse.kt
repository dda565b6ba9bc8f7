/*
 * Holds a promo-code reply that Gson maps from JSON by its SerializedName keys; getImageUrls
 * flattens the optional image list.
 */
package promo.code

import com.google.gson.annotations.SerializedName

data class PromoCodeResponse(
	@SerializedName("codeValid") val codeValid: Boolean,
	@SerializedName("title") val title: String?,
	@SerializedName("subtitle") val subtitle: String?,
	@SerializedName("message") val message: String?,
	@SerializedName("images") val images: List<PromoImage>?
) {
	data class PromoImage(
		@SerializedName("url") val url: String?
	) {
		override fun toString(): String {
			return "Image(url=$url)"
		}
	}

	fun getImageUrls(): List<String> {
		// A null list gives an empty list, and entries with a null url are dropped, so [url=a,
		// url=null] gives [a].
		return images?.mapNotNull { it.url } ?: emptyList()
	}

	override fun toString(): String {
		return "SetPromoCodeResponse(isValid=$codeValid, title=$title, subtitle=$subtitle, message=$message, images=$images)"
	}
}
