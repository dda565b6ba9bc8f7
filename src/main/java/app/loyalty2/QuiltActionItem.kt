/*
 * Mutable fields for one action list entry; position defaults to -1 until it is set.
 */
package app.loyalty2

import actions.ActionList
import com.alsabex.api.model.common.Action

class QuiltActionItem : ActionList.Item() {
    var title: CharSequence? = null
    var subtitle: String? = null
    var action: Action? = null
    var url: String? = null
    var position: Int = -1
}
