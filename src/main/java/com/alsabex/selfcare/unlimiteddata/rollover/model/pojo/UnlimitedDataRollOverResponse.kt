package com.alsabex.selfcare.unlimiteddata.rollover.model.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The unlimited-data rollover screen: header, banners, the rollover list, the subscribe and
 * unsubscribe buttons with their popups, and the share texts. Every part may be missing.
 */
data class UnlimitedDataRollOverResponse(
    @SerializedName("footer") val footer: String? = null,
    @SerializedName("header") val header: Header? = null,
    @SerializedName("banners") val banners: List<Banner>? = null,
    @SerializedName("list_section") val listSection: ListSection? = null,
    @SerializedName("popup") val popup: Popup? = null,
    @SerializedName("subscribe") val subscribe: PopupHolder? = null,
    @SerializedName("unsubscribe") val unsubscribe: Unsubscribe? = null,
    @SerializedName("share_to_instagram") val shareToInstagram: ShareToInstagram? = null,
    @SerializedName("share_info") val shareInfo: ShareInfo? = null
) {
    data class Header(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("description") val description: String? = null
    )

    /** A banner of the screen's banner pager. */
    class Banner(@SerializedName("image_url") val imageUrl: String? = null)

    data class ListSection(
        @SerializedName("title") val title: String? = null,
        @SerializedName("items") val items: List<RolloverData>? = null,
        @SerializedName("learn_more") val learnMore: LearnMore? = null
    )

    /** One rollover row; the description is HTML. */
    data class RolloverData(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null
    )

    data class LearnMore(@SerializedName("label") val label: String? = null)

    /** The notice shown on the screen, and the popup it opens. */
    data class Popup(
        @SerializedName("text") val text: String? = null,
        @SerializedName("popup_info") val popupInfo: PopupInfo? = null
    )

    /** A button with its label and the confirmation popup it opens. */
    data class PopupHolder(
        @SerializedName("label") val label: String? = null,
        @SerializedName("popup_info") val popupInfo: PopupInfo? = null
    )

    data class Unsubscribe(@SerializedName("label") val label: String? = null)

    data class ShareToInstagram(@SerializedName("text") val text: String? = null)

    data class ShareInfo(@SerializedName("share_text") val shareText: String? = null)

    /** The confirmation popup of a rollover purchase; passed between screens as a Serializable. */
    data class PopupInfo(
        @SerializedName("title") val title: String? = null,
        @SerializedName("sku") val sku: String? = null
    ) : Serializable
}
