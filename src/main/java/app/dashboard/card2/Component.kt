/*
 * Holds mutable title, subtitle and description texts with an optional action. Every field has a
 * default, so Component() builds an empty one.
 */
package app.dashboard.card2

import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.ui.dashboard.base.data.BaseCardTextField

data class Component(
    var title: BaseCardTextField = BaseCardTextField(),
    var subtitle: BaseCardTextField = BaseCardTextField(),
    var description: BaseCardTextField = BaseCardTextField(),
    var action: Action? = null
)
