/*
 * Gson-mapped marketing preferences: a list of items, each carrying its own id and switch value or
 * a list of options, plus a button and an initial settings map kept outside the JSON.
 * buildSettingsMap flattens every item and option into one id-to-Boolean map. withPopUpValue
 * yields a copy whose "pop_ups" item holds a new value and leaves this instance unchanged.
 */
package app.roaming.model

import com.alsabex.api.gson.Ignored
import com.google.gson.annotations.SerializedName

data class MarketingSettings(
    @SerializedName("list")
    val list: List<MarketingSettingsItem>,
    @SerializedName("button")
    val button: MarketingSettingsButton,
    @Ignored
    var initialSetting: Map<String, Boolean>
) {
    data class MarketingSettingsButton(
        @SerializedName("title")
        var title: String,
        @SerializedName("footer")
        var footer: String,
    )

    data class MarketingSettingsItem(
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("options")
        val options: List<MarketingSettingsOption>?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("value")
        val value: Boolean?
    ) {
        data class MarketingSettingsOption(
            @SerializedName("title")
            var title: String,
            @SerializedName("id")
            var id: String,
            @SerializedName("value")
            var value: Boolean
        )
    }

    /** The "pop_ups" item's value as last read from [getPopUp]; not part of the JSON. */
    @JvmField
    @Transient
    var popUp: Boolean? = null

    /** The "pop_ups" item's value; null without such an item. */
    fun getPopUp(): Boolean? = list.firstOrNull { it.id == "pop_ups" }?.value

    /**
     * Walks the items in list order, so a later item or option with the same id overwrites an
     * earlier one, and an empty list gives an empty map. Example: item "a"=true with option
     * "b"=false gives {a=true, b=false}.
     */
    fun buildSettingsMap(): Map<String, Boolean> {
        val settingsMap = mutableMapOf<String, Boolean>()
        for (item in list) {
            // An item lacking an id or a value adds no entry of its own, but its options are still
            // added below.
            item.id?.let {
                if (item.value != null) {
                    settingsMap[it] = item.value
                }
            }

            item.options?.forEach { option ->
                settingsMap[option.id] = option.value
            }
        }

        return settingsMap
    }

    /**
     * Only the first item with id "pop_ups" changes, and null ids never match; without such an
     * item the same instance comes back.
     */
    fun withPopUpValue(popUpValue: Boolean): MarketingSettings {
        val popupSettingIndex = list.indexOfFirst {
            it.id.equals("pop_ups")
        }
        if (popupSettingIndex == -1) {
            return this
        }

        val newList = list.toMutableList()
        // Rebuilds the item, keeping every field except value.
        newList[popupSettingIndex] = MarketingSettingsItem(
            title = newList[popupSettingIndex].title,
            description = newList[popupSettingIndex].description,
            options = newList[popupSettingIndex].options,
            id = newList[popupSettingIndex].id,
            value = popUpValue
        )

        return MarketingSettings(
            list = newList,
            button = button,
            initialSetting = initialSetting
        )
    }

    /** Java callers' name for [buildSettingsMap]. */
    fun toMap(): Map<String, Boolean> = buildSettingsMap()
}
