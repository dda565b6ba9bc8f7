/*
 * Models the insurance home screen response that Gson fills from snake_case JSON keys, with every
 * field nullable so that a missing key becomes null. The outer class adds computed getters that
 * walk from result to data to one section each, and any null step gives a null or default value.
 * Nothing is cached, so each getter reads the parsed tree again on every call. FreeTrial, Linkable
 * and Faq are built from the parsed data, not read from JSON.
 */
package app.insurance

import app.sphere.model.MoneyAmount
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * When result is null, isInsuredUser is still true, because null differs from "unavailable", and
 * freeTrial reports enable as true. Every text and list getter then returns null.
 */
data class InsuranceHomeResponse(
	@SerializedName("result")
	val result: Result?,
	@SerializedName("success")
	val success: Boolean?
) {
	/** The home screen's reading of the response; the lists and texts below come from [result]. */
	private val texts: PageTexts? get() = result?.data?.pageTexts

	/** The account holds insurance: any status but "unavailable". */
	val isInsuredUser: Boolean get() = result?.accountStatus != "unavailable"

	/**
	 * This reads the same page_texts title as featureTitle, so both return one string.
	 */
	val welcomeMsg: String? get() = texts?.title

	val sumInsuredMsg: String? get() = result?.data?.sumInsured?.title

	/** The subscription: running unless the status is "unsubscribed", with the renew texts. */
	val freeTrial: FreeTrial
		get() {
			val renew = result?.data?.renewSubscription
			// A null status also gives true here. For example, "active" yields true and
			// "unsubscribed" yields false. The renew title and button title are passed in both
			// cases.
			return FreeTrial(Linkable(result?.accountStatus != "unsubscribed", renew?.title, renew?.button?.title))
		}

	/**
	 * The list is returned as parsed. It is null when the section is absent and may be empty.
	 */
	val features: List<ProductFeaturesItem>? get() = result?.data?.productFeatures

	val details: List<DetailsItem>? get() = result?.data?.manageSection?.details

	val planTitle: String? get() = result?.data?.planDetails?.title

	/**
	 * Plan rows share the DetailsItem shape with the manage section rows, but come from
	 * plan_details.
	 */
	val activePlans: List<DetailsItem>? get() = result?.data?.planDetails?.details

	val featureTitle: String? get() = texts?.title

	val info: String? get() = texts?.info

	/** The FAQ line: its text, then the terms link and where it leads. */
	val faq: Faq
		get() {
			val terms = result?.data?.pageLinks?.termsAndConditions
			val target = terms?.action?.data
			// The web view URL wins over the deep link. With neither set, url is null while the
			// link title may still be present.
			return Faq(texts?.faq, terms?.title, target?.webView?.url ?: target?.deepLink?.url)
		}

	/** The intro banner: the third banner image. */
	val imageUrl: String? get() = result?.data?.bannerImages?.getOrNull(2)?.url

	/**
	 * This is the same title that faq puts in Faq.text, but without the link target.
	 */
	val termAndConditions: String? get() = result?.data?.pageLinks?.termsAndConditions?.title

	data class FreeTrial(val linkable: Linkable)

	/** Whether the subscription runs, and the renew title (HTML) and button text when it does not. */
	data class Linkable(val enable: Boolean, val message: String?, val text: String?)

	data class Faq(val message: String?, val text: String?, val url: String?)

	data class SumInsured(
		@SerializedName("details")
		val details: List<DetailsItem>?,
		@SerializedName("title")
		val title: String?
	)

	data class Result(
		@SerializedName("data")
		val data: Data?,
		@SerializedName("account_status")
		val accountStatus: String?,
		@SerializedName("products")
		val products: Products?
	) {
		/**
		 * This is an alias of accountStatus, and the outer getters read accountStatus directly.
		 */
		val status: String? get() = accountStatus
	}

	data class RenewSubscription(
		@SerializedName("button")
		val button: Action.Button?,
		@SerializedName("title")
		val title: String?
	)

	data class Products(
		@SerializedName("insurance")
		val insurance: Insurance?
	)

	data class ProductFeaturesItem(
		@SerializedName("images")
		val images: List<ImagesItem>?,
		@SerializedName("description")
		val description: String?,
		@SerializedName("title")
		val title: String?
	)

	/**
	 * Each of the three amounts can be null on its own. They are reached through products, then
	 * insurance, then price.
	 */
	data class Price(
		@SerializedName("amount")
		val amount: MoneyAmount?,
		@SerializedName("subscription_fee")
		val subscriptionFee: MoneyAmount?,
		@SerializedName("gst")
		val gst: MoneyAmount?
	)

	data class PlanDetails(
		@SerializedName("details")
		val details: List<DetailsItem>?,
		@SerializedName("title")
		val title: String?
	)

	/**
	 * description is declared in the class body, so it is not a constructor parameter and is left
	 * out of equals, hashCode, copy and toString.
	 */
	data class PageTexts(
		@SerializedName("faq")
		val faq: String?,
		@SerializedName("action")
		val action: String?,
		@SerializedName("title")
		val title: String?,
		@SerializedName("info")
		val info: String?,
		@SerializedName("order_confirm")
		val orderConfirm: String?,
		@SerializedName("order_success")
		val orderSuccess: String?
	) {
		/** The product description shown to users without insurance. */
		@SerializedName("description")
		val description: String? = null
	}

	data class ManageSection(
		@SerializedName("details")
		val details: List<DetailsItem>?,
		@SerializedName("title")
		val title: String?
	)

	data class Insurance(
		@SerializedName("price")
		val price: Price?,
		@SerializedName("id")
		val id: String?
	)

	data class ImagesItem(
		@SerializedName("type")
		val type: String?,
		@SerializedName("url")
		val url: String?
	)

	data class DetailsItem(
		@SerializedName("description")
		val description: String?,
		@SerializedName("title")
		val title: String?,
		@SerializedName("value")
		val value: String?,
		@SerializedName("enabled")
		val enabled: Boolean?,
		@SerializedName("images")
		val images: List<ImagesItem>?,
		@SerializedName("action")
		val action: Action?,
		@SerializedName("info")
		val info: String?
		){

		fun getTitleKey(): String{
			// The row title must match exactly, case included. "submit claim", any other text or a
			// null title all give the empty string.
			return when(title){
				"Submit Claim" -> "submitClaim"
				"Cancel Subscription" -> "cancelSub"
				"FAQ" -> "FAQ"
				else -> ""
			}
		}

	}

	data class Data(
		@SerializedName("banner_images")
		val bannerImages: List<BannerImagesItem>?,
		@SerializedName("product_features")
		val productFeatures: List<ProductFeaturesItem>?,
		@SerializedName("manage_section")
		val manageSection: ManageSection?,
		@SerializedName("renew_subscription")
		val renewSubscription: RenewSubscription?,
		@SerializedName("sum_insured")
		val sumInsured: SumInsured?,
		@SerializedName("page_texts")
		val pageTexts: PageTexts?,
		@SerializedName("plan_details")
		val planDetails: PlanDetails?,
		@SerializedName("page_links")
		val pageLinks: PageLinks?
	)

	data class PageLinks(
		@SerializedName("terms_and_conditions")
		val termsAndConditions: Action.Button?,
		@SerializedName("axa_terms_statement")
		val axaTermsStatement: Action.Button?
	) {
		/** The two links of the terms text, in the order they appear. */
		val primaryLink: Action.Button? get() = termsAndConditions
		/**
		 * This is a plain alias of the second button in page_links, parallel to primaryLink.
		 */
		val secondaryLink: Action.Button? get() = axaTermsStatement
	}

	/**
	 * This has the same type and url shape as ImagesItem. imageUrl takes the url at index 2 of
	 * this list, or null when the list has fewer than three items.
	 */
	data class BannerImagesItem(
		@SerializedName("type")
		val type: String?,
		@SerializedName("url")
		val url: String?
	)
}
