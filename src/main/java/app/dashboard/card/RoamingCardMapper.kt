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

    /**
     * This constructor is needed for toRoamingCard, whose fallbacks cast placeholder to String.
     */
    constructor() : this("N/A")

    /**
     * This constructor is needed for isDebugLoggable; toRoamingCard on such an instance throws
     * ClassCastException as soon as a fallback is used.
     */
    constructor(logConfig: LogConfig) : this(logConfig as Any)

    /**
     * The && short-circuits, so Log.isLoggable is only consulted when the config is enabled.
     */
    fun isDebugLoggable() = (placeholder as LogConfig).isEnabled()
            && Log.isLoggable((placeholder as LogConfig).tag().value(), Log.DEBUG)

    fun toRoamingCard(model: RoamingModel?): RoamingData {
        // "as" binds tighter than "?:", so the cast only runs when the model value is null.
        val currentCountryName = model?.b()?.d() ?: placeholder as String
        val currentCountryIcon = model?.b()?.c() ?: placeholder as String

        val buyModel = model?.b()?.b()
        val buyRoamingPack = if (buyModel == null) {
            null
        } else {
            // Parse represent
            val title = buyModel.title ?: ""
            val button = buyModel.a()
            val btnTitle = button?.title ?: ""
            val btnAction =
                CardActionMapper().toCardAction(buyModel.a()?.a())
            val buy = BuyRoamingPack.Button(btnTitle, btnAction)

            val representModel = buyModel.b()
            val cardMapper = CardMapperUtils()
            val buyType = cardMapper.toCardType(representModel?.type)
            val buyRepresent = cardMapper.toCardRepresentation(representModel?.chartInfo)
            val buyViewRepresent =
                BaseCardRepresentationView(buyType, buyRepresent)

            BuyRoamingPack(title, buy, buyViewRepresent)
        }

        // Active Model
        val activeList = model?.b()?.a()
        val activeRoamingPacks: MutableList<ActiveRoamingPack> = mutableListOf()
        if (activeList != null) {
            // Null items still yield a pack with empty title, description and date.
            for (activeItem in activeList) {
                val cardMapper = CardMapperUtils()
                val viewType = cardMapper.toCardType(activeItem?.b()?.type)
                val viewModel = cardMapper.toCardRepresentation(activeItem?.b()?.chartInfo)
                val view = BaseCardRepresentationView(
                    viewType,
                    viewModel
                )

                val title = activeItem?.title ?: ""
                val description = activeItem?.c() ?: ""
                val dateTime = activeItem?.a() ?: ""
                val validityItems = activeItem?.d()
                val validity: MutableList<ActiveRoamingPack.Validity> = mutableListOf()
                if (validityItems != null) {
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
        val usage = model?.a()?.b() ?: ""
        val global = model?.a()?.a()
        val global1 = RoamingData.Global(
            visible = global != null,
            sms = model?.a()?.a()?.a() ?: placeholder as String,
            calls = model?.a()?.a()?.b() ?: placeholder as String
        )

        val roaming = model?.a()?.c()
        val roamings = RoamingData.Roaming(
            visible = roaming != null,
            sms = model?.a()?.c()?.c() ?: placeholder as String,
            calls = model?.a()?.c()?.a() ?: placeholder as String,
            data = model?.a()?.c()?.b() ?: placeholder as String
        )

        val toolTip = model?.b()?.e()

        var enabledOrInactive = false
        // True when either top-level section exists, even if everything inside it is empty.
        if (model?.a() != null || model?.b() != null) {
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
