package app.nps.cards

import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.facebook.litho.widget.ComponentRenderInfo as ComponentItem
import com.facebook.litho.widget.RenderInfo as ListItem
import app.nps.NpsGroupSection
import app.ui.button.BlueRoundButtonComponent
import app.ui.text.RobotoTextComponent
import app.util.StringUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.nps.view.component.CardType
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel
import com.facebook.litho.Component
import com.facebook.litho.ComponentContext
import com.facebook.litho.Column
import com.facebook.litho.widget.TextAlignment
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaWrap

/**
 * Action button on top and a centred text-style dismiss link below. The card type comes from the
 * caller.
 */
class ButtonsCard(override val cardType: CardType, val dismissButton: DismissButton, val actionButton: ActionButton) : NpsCard {
    data class DismissButton(val title: String)
    data class ActionButton(val title: String)

    override fun buildComponent(context: ComponentContext, model: NpsViewModel): ListItem {
        val item = ComponentItem.Builder()

        val colBuilder = Column.create(context)
        colBuilder.c.I().D(1.0f)
        /**
         * Children wrap and are centred in both directions.
         */
        colBuilder.d.G = YogaWrap.WRAP
        colBuilder.d.D = YogaAlign.CENTER
        colBuilder.d.E = YogaAlign.CENTER
        /**
         * Double margin above and below separates the buttons from neighbouring cards.
         */
        val col = colBuilder
                .m(YogaEdge.TOP, R.dimen.mp_double)
                .m(YogaEdge.BOTTOM, R.dimen.mp_double)

        val button = BlueRoundButtonComponent.Builder(context, 0, 0, BlueRoundButtonComponent(), null)
        button.component.text = actionButton.title
        /**
         * Marks the text prop as set for the button builder.
         */
        button.required.set(0)

        // click events of both buttons are handled by NpsGroupSection
        col.q(button
                .f(Component.newEventHandler(NpsGroupSection::class.java, "NpsGroupSection", context, -1009980143, arrayOf<Any>(context)))
                .d())

        val dismissButtonComp = RobotoTextComponent.create2(context)
                .k(YogaEdge.TOP, R.dimen.mp_standard)
        dismissButtonComp.component.color = R.color.circlesPrimary
        dismissButtonComp.component.alignment = TextAlignment.CENTER
        val dismissButtonClickable = dismissButtonComp
                .f(Component.newEventHandler(NpsGroupSection::class.java, "NpsGroupSection", context, -791001710, arrayOf<Any>(context)))

        /**
         * A blank title is left as it is. Only a non-blank one gets an underline.
         */
        val text = if (StringUtils.isBlank(dismissButton.title)) {
            dismissButton.title
        } else {
            SpannableString(dismissButton.title).apply {
                // The span runs over the whole title, from 0 to its length.
                setSpan(UnderlineSpan(), 0, dismissButton.title.length, 0)
            }
        }

        dismissButtonClickable.component.text = text.toString()

        col.q(dismissButtonClickable.component)

        item.component(col)

        return item.build()
    }

}
