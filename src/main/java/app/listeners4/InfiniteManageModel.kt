/*
 * Describes one manage screen as an optional type plus a list of rows, where each row is one of
 * the ManageItem data classes declared here. The setter of type is private, so only this class can
 * change it: the no-argument constructor leaves it null and the two-argument constructor sets it.
 * items is a mutable ArrayList that starts empty and is filled by whoever holds the model.
 * ActivateItem carries a PopupInfo, and the rewards and deactivate rows carry popup data from
 * SubscriptionPopups.
 */
package app.listeners4

import com.alsabex.api.model.common.Action
import subscription.SubscriptionPopups

class InfiniteManageModel() {
    var type: ManageItem? = null
        private set
    /**
     * The reference is fixed but the list is mutable, and nothing here copies it, so every holder
     * of this model sees the same contents.
     */
    val items = ArrayList<ManageItem>()

    // flags is ignored; type is kept as given.
    constructor(type: ManageItem?, flags: Int) : this() {
        this.type = type
    }

    override fun equals(other:Any?): Boolean{
        if(this === other) return true
        if(other !is InfiniteManageModel) return false
        // Instances with the same type compare equal whatever their items hold.
        if(type != other.type) return false
        return true
    }

    /**
     * Kotlin's hashCode on a null receiver returns 0, so every instance without a type hashes to 0.
     */
    override fun hashCode() = type.hashCode()

    /**
     * Only type appears in the text and items are left out, so two models with different rows
     * print alike.
     */
    override fun toString() = "CirclesInfiniteManageModel(type=$type)"

    /**
     * Because the interface is sealed, a when over ManageItem in this module can check its
     * implementations, and the adapter maps each one to its own view type.
     */
    sealed interface ManageItem

    /**
     * Each row class is a data class, so equals, hashCode and copy still come from all constructor
     * properties; only toString is replaced with a TYPE_ tag.
     */
    data class HeaderItem(
        val imgUrl:String?
    ): ManageItem {
        override fun toString() = "TYPE_HEADER(imgUrl=$imgUrl)"
    }

    data class TitleItem(
        val labelTitle:String?,
        val linkTitle: String,
        val zendeskAction: Action?,
        val enabled:Boolean=true
    ): ManageItem {
        override fun toString() =
            "TYPE_TITLE(lableTitle=$labelTitle, linkTitle=$linkTitle, zendesk=$zendeskAction, enabled=$enabled)"
    }

    data class RewardsType1Item(
        val imgUrl:String,
        val title:String,
        val subtitle:String,
        val redirectText:String,
        val status:String?
    ): ManageItem {
        override fun toString() =
            "TYPE_REWARDS_1(imgUrl=$imgUrl, title=$title, subtitle=$subtitle, redirectText=$redirectText, status=$status)"
    }

    data class RewardsType2Item(
        val imgUrl:String,
        val title:String,
        val subtitle:String,
        val redirectImg:String,
        val status:String?,
        val popupInfo: SubscriptionPopups.RewardsPopupInfo?,
        val action: Action?
    ): ManageItem {
        override fun toString() =
            "TYPE_REWARDS_2(imgUrl=$imgUrl, title=$title, subtitle=$subtitle, redirectImg=$redirectImg, status=$status, popupInfo=$popupInfo, action=$action)"
    }

    data class ActivateItem(
        val title:String,
        val subtitle:String,
        val enabled:Boolean,
        val popupInfo: PopupInfo
    ): ManageItem {
        override fun toString() =
            "TYPE_ACTIVATE(title=$title, subtitle=$subtitle, enabled=$enabled, popupInfo=$popupInfo)"
    }

    data class DeactivateItem(
        val labelTitle:String?,
        val deeplink: Action?,
        val subscriptionPopup: SubscriptionPopups.SubscriptionPopupInfo?,
        val enabled:Boolean = true
    ): ManageItem {
        override fun toString() =
            "TYPE_DEACTIVATE(lableTitle=$labelTitle, deeplink=$deeplink, subscriptionPopup=$subscriptionPopup, enabled=$enabled)"
    }

    data class PopupInfo(
        val id: String,
        val title: String,
        val description: String,
        val price: String,
        val buttonTitle: String,
        val footer: String,
        val enabled: Boolean
    ) {
        override fun toString() =
            "PopupInfo(id=$id, title=$title, desc=$description, price=$price, button_title=$buttonTitle, footer=$footer, enabled=$enabled)"
    }
}
