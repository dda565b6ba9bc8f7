/*
 * Plain mutable holder for a click item's title, deep link, description, position and action,
 * extending ClickItem.Builder.
 */
package bonus.model

import app.ui.click.ClickItem
import com.alsabex.api.model.common.Action

class ActionItemBuilder : ClickItem.Builder() {

  var title: CharSequence? = null
  var deepLink: String? = null
  var description: String? = null
  var position: Int = -1
  var action: Action? = null

}
