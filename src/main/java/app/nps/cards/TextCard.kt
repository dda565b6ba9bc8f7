/*
 * Renders the given text as one list row: a bold label with font size 10, placed directly as the
 * row's component with no wrapping column.
 */
package app.nps.cards

import android.text.Layout
import com.facebook.litho.widget.ComponentRenderInfo as ComponentItem
import com.facebook.litho.widget.RenderInfo as ListItem
import app.ui.text.RobotoBoldTextComponent
import com.alsabex.selfcare.v2.nps.view.component.CardType
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel
import com.facebook.litho.ComponentContext

class TextCard(override val cardType: CardType, val text: String) : NpsCard {
    override fun buildComponent(context: ComponentContext, model: NpsViewModel): ListItem {
        val item = ComponentItem.Builder()

        val itemTitle = RobotoBoldTextComponent.create(context).component
        itemTitle.fontSize = 10f
        itemTitle.text = text
        // ALIGN_NORMAL follows the text direction, so the text starts at the left for
        // left-to-right text and at the right for right-to-left text.
        itemTitle.layoutAlignment = Layout.Alignment.ALIGN_NORMAL

        item.component(itemTitle)

        return item.build()
    }

}
