/*
 * Component whose JSON may carry configurations; backgroundDisabled stays null when the key is
 * absent, so callers treat null separately from false.
 */
package app.navigation3

import com.google.gson.annotations.SerializedName

class ConfigurableComponent : BaseComponent() {

    @SerializedName("configurations")
    internal var configurations: ComponentConfigurations? = null

    fun getConfigurations(): ComponentConfigurations? {
        return configurations
    }

    data class ComponentConfigurations(@SerializedName("backgroundDisabled") val backgroundDisabled: Boolean? = null)
}
