/*
 * Builds the list row for a card with a blue action button above an underlined dismiss link,
 * centred in a column with double vertical padding. Both children get click handlers created from
 * the same context. The dismiss title's styling depends on whether the title is blank.
 */
package app.nps.cards

import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.facebook.litho.widget.ComponentRenderInfo as ComponentItem
import com.facebook.litho.widget.RenderInfo as ListItem
import app.nps.NpsGroupSection
import app.ui.button.BlueRoundButtonComponent
import app.ui.text.RobotoTextComponent
import app.text.StringUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.nps.view.component.CardType
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel
import com.facebook.litho.Component
import com.facebook.litho.ComponentContext
import com.facebook.litho.Column
import com.facebook.litho.ClickEvent
import com.facebook.litho.widget.TextAlignment
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaWrap

class ButtonsCard(override val cardType: CardType, val dismissButton: DismissButton, val actionButton: ActionButton) : NpsCard {
    data class DismissButton(val title: String)
    data class ActionButton(val title: String)

    override fun buildComponent(context: ComponentContext, model: NpsViewModel): ListItem {
        val item = ComponentItem.Builder()

        val colBuilder = Column.create(context)
        colBuilder.flexGrow(1.0f)
        colBuilder.wrap(YogaWrap.WRAP)
        colBuilder.alignContent(YogaAlign.CENTER)
        colBuilder.alignItems(YogaAlign.CENTER)
        val col = colBuilder
                .paddingRes(YogaEdge.TOP, R.dimen.mp_double)
                .paddingRes(YogaEdge.BOTTOM, R.dimen.mp_double)

        /**
         * Setting required bit 0 after assigning the text records that the button's required prop
         * has been supplied.
         */
        val button = BlueRoundButtonComponent.BlueRoundButtonBuilder(context, 0, 0, BlueRoundButtonComponent())
        button.component.text = actionButton.title
        button.required.set(0)

        // click events of both buttons are handled by NpsGroupSection
        col.child(button
                .clickHandler(context.newEventHandler<ClickEvent>(-1009980143, arrayOf<Any>(context)))
                .build())

        val dismissButtonComp = RobotoTextComponent.create(context)
                .marginRes(YogaEdge.TOP, R.dimen.mp_standard)
        dismissButtonComp.component.color = R.color.circlesPrimary
        dismissButtonComp.component.textAlignment = TextAlignment.CENTER
        /**
         * The component reached through this clickable builder is the one that receives the text
         * and becomes the column's second child.
         */
        val dismissButtonClickable = dismissButtonComp
                .clickHandler(context.newEventHandler(-791001710, arrayOf<Any>(context)))

        /**
         * A blank title is shown as the raw string. Otherwise the whole title is underlined so it
         * reads as a link: for example, a 6-character title gets an UnderlineSpan from 0 to 6.
         */
        val text = if (StringUtils.isBlank(dismissButton.title)) {
            dismissButton.title
        } else {
            SpannableString(dismissButton.title).apply {
                setSpan(UnderlineSpan(), 0, dismissButton.title.length, 0)
            }
        }

        dismissButtonClickable.component.text = text

        col.child(dismissButtonClickable.component)

        /**
         * The column holds the button first and the dismiss text second, and it becomes the row's
         * only component.
         */
        item.component(col)

        return item.build()
    }

}
