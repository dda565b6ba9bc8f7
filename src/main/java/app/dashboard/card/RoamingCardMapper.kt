/*
 * Flattens a nullable roaming response into a RoamingData view model, substituting empty strings
 * or the fallback placeholder wherever a field is missing. The buy pack's button action goes
 * through CardActionMapper. Both the buy pack and each active pack get their chart and type from
 * CardMapperUtils. Which value placeholder holds depends on the constructor, so toRoamingCard
 * needs an instance made with the no-argument constructor and isDebugLoggable needs one made with
 * a LogConfig.
 */
package app.dashboard.card

import android.util.Log
import app.analytics.LogConfig
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.roaming.RoamingModel
import com.alsabex.selfcare.ui.dashboard.base.data.BaseCardRepresentationView
import dashboard.roaming.ActiveRoamingPack
import dashboard.roaming.BuyRoamingPack
import dashboard.roaming.RoamingData

/**
 * [placeholder] holds either the fallback text used by [toRoamingCard] or the [LogConfig]
 * read by [isDebugLoggable], depending on the constructor used.
 */
class RoamingCardMapper private constructor(
    val placeholder: Any
) {

    constructor() : this("N/A")

    constructor(logConfig: LogConfig) : this(logConfig as Any)

    /**
     * True only when the config is enabled and Android logging allows DEBUG for the config's tag.
     */
    fun isDebugLoggable() = (placeholder as LogConfig).isEnabled()
            && Log.isLoggable((placeholder as LogConfig).tag().value(), Log.DEBUG)

    /**
     * With a null model, every text falls back to the placeholder or an empty string, the buy pack
     * is null, the active list is empty and visible is false. The country name and icon are passed
     * on as price and globalPrice.
     */
    fun toRoamingCard(model: RoamingModel?): RoamingData {
        val currentCountryName = model?.roaming?.countryName ?: placeholder as String
        val currentCountryIcon = model?.roaming?.countryIcon ?: placeholder as String

        val buyModel = model?.roaming?.buyPack
        // The buy pack exists only when the response has one; inside it, a missing title or button
        // title becomes an empty string.
        val buyRoamingPack = if (buyModel == null) {
            null
        } else {
            // Parse represent
            val title = buyModel.title ?: ""
            val button = buyModel.button
            val btnTitle = button?.title ?: ""
            val btnAction =
                CardActionMapper().toCardAction(buyModel.button?.action)
            val buy = BuyRoamingPack.Button(btnTitle, btnAction)

            val representModel = buyModel.representation
            val cardMapper = CardMapperUtils()
            val buyType = cardMapper.toCardType(representModel?.type)
            val buyRepresent = cardMapper.toCardRepresentation(representModel?.chartInfo)
            val buyViewRepresent =
                BaseCardRepresentationView(buyType, buyRepresent)

            BuyRoamingPack(title, buy, buyViewRepresent)
        }

        // Active Model
        val activeList = model?.roaming?.activePacks
        val activeRoamingPacks: MutableList<ActiveRoamingPack> = mutableListOf()
        if (activeList != null) {
            // Null entries in the active list still become packs, with empty texts, a NONE type
            // and a null chart.
            for (activeItem in activeList) {
                val cardMapper = CardMapperUtils()
                val viewType = cardMapper.toCardType(activeItem?.representation?.type)
                val viewModel = cardMapper.toCardRepresentation(activeItem?.representation?.chartInfo)
                val view = BaseCardRepresentationView(
                    viewType,
                    viewModel
                )

                val title = activeItem?.title ?: ""
                val description = activeItem?.description ?: ""
                val dateTime = activeItem?.date ?: ""
                val validityItems = activeItem?.validity
                val validity: MutableList<ActiveRoamingPack.Validity> = mutableListOf()
                if (validityItems != null) {
                    // A validity row needs both a title and a value, e.g. a row titled "Valid
                    // until" with a null value is dropped while its pack is kept.
                    for (validityItem in validityItems) {
                        // Skip validity items with a missing title or value.
                        if (validityItem == null
                            || validityItem.title == null
                            || validityItem.value == null) {
                            continue
                        }
                        val vTitle = validityItem.title
                        val vValue = validityItem.value
                        validity.add(
                            ActiveRoamingPack.Validity(vTitle, vValue)
                        )
                    }
                }

                activeRoamingPacks += ActiveRoamingPack(
                    title, description,
                    dateTime, view, validity
                )
            }
        }
        val usage = model?.usage?.usage ?: ""
        val global = model?.usage?.global
        // visible reflects only whether the block exists. Its texts still fall back to the
        // placeholder, so a present block with no header shows "N/A" under the default
        // constructor.
        val global1 = RoamingData.Global(
            visible = global != null,
            sms = model?.usage?.global?.header ?: placeholder as String,
            calls = model?.usage?.global?.value ?: placeholder as String
        )

        val roaming = model?.usage?.roaming
        val roamings = RoamingData.Roaming(
            visible = roaming != null,
            sms = model?.usage?.roaming?.image ?: placeholder as String,
            calls = model?.usage?.roaming?.header ?: placeholder as String,
            data = model?.usage?.roaming?.value ?: placeholder as String
        )

        val toolTip = model?.roaming?.toolTip

        var enabledOrInactive = false
        // The card is visible when either the usage or the roaming section is present, even if
        // every field inside it is null.
        if (model?.usage != null || model?.roaming != null) {
            enabledOrInactive = true
        }

        return RoamingData(
            price = currentCountryName,
            globalPrice = currentCountryIcon,
            buyPack = buyRoamingPack,
            activePacks = activeRoamingPacks,
            heading = usage,
            global = global1,
            roaming = roamings,
            toolTip = toolTip,
            visible = enabledOrInactive
        )

    }
}
