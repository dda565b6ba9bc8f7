package app.addons

import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.ui.dashboard.addons.data.PlusOptionType

/** The plus-options list as shown: its title, subtitle and add-ons. */
data class AddonsUiModel(
    val title: String,
    val subtitle: String,
    val addons: List<AddonUiModel>
)

/** One add-on of the plus-options list, with the ids used to buy it. */
data class AddonUiModel(
    val benefitDetails: List<String>,
    val categoryId: String,
    val title: String,
    val categoryContent: String,
    val buttonTitle: String,
    val text: String,
    val subText: String,
    val mandatoryPurchase: Boolean,
    val actionLink: String,
    val type: PlusOptionType,
    val groupId: String,
    val serviceId: String,
    val offeringId: String,
    val productId: String,
    val accessoryTitle: String?,
    val accessoryAction: Action?,
    val accessoryDescription: String?
)
