/*
 * Base for the passport components, holding a mutable active flag (serialized as active, false by
 * default) and a public type tag marked @Exclude, which each subclass sets through its super call
 * and Passport.getComponents overwrites.
 */
package com.alsabex.selfcare.v2.sphere.service.model

import com.alsabex.api.gson.Exclude
import com.google.gson.annotations.SerializedName

abstract class PassportComponent(

    @SerializedName("active")
    private var active: Boolean = false,

    @field:Exclude
    var type: ComponentType

) {

    fun isActive(): Boolean {
        return active
    }

    fun setActive(value: Boolean) {
        active = value
    }

    enum class ComponentType {
        ROAMING,
        INSURANCE,
        ATM
    }
}
