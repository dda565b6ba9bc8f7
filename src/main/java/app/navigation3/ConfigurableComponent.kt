package app.navigation3

import json.JsonKey

/**
 * Adds the "configurations" object from JSON on top of the base fields.
 */
class ConfigurableComponent : BaseComponent() {

    @JsonKey("configurations")
    private var configurations: ComponentConfigurations? = null

    fun getConfigurations(): ComponentConfigurations? {
        return configurations
    }

    /**
     * backgroundDisabled is null when the key is absent from the JSON.
     */
    data class ComponentConfigurations(@JsonKey("backgroundDisabled") val backgroundDisabled: Boolean? = null)
}
