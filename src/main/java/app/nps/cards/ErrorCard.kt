/*
 * Renders the given message as a single list row of small red text, with a quarter-unit top
 * margin, inside a column.
 */
package app.nps.cards

import com.facebook.litho.widget.ComponentRenderInfo as ComponentItem
import com.facebook.litho.widget.RenderInfo as ListItem
import app.ui.text.RobotoTextComponent
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.nps.view.component.CardType
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel
import com.facebook.litho.ComponentContext
import com.facebook.litho.Column
import com.facebook.yoga.YogaEdge

class ErrorCard(val text: String) : NpsCard {
    /**
     * The card type is fixed to ERROR rather than passed in, so every instance reports the same
     * type.
     */
    override val cardType: CardType
        get() = CardType.ERROR

    override fun buildComponent(context: ComponentContext, model: NpsViewModel): ListItem {
        val item = ComponentItem.Builder()

        val col = Column.create(context)

        val textBuilder = RobotoTextComponent.create(context)
        textBuilder.component.text = text
        // Font size and colour are set through the builder returned by marginRes, and that
        // builder's component is the one added to the column.
        val marginBuilder = textBuilder.marginRes(YogaEdge.TOP, R.dimen.mp_quarter)
        marginBuilder.component.fontSize = 10f
        marginBuilder.component.color = R.color.red
        col.child(marginBuilder.component)

        item.component(col)

        return item.build()
    }

}
