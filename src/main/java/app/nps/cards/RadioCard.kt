/*
 * Builds a card row with a header showing title, subtitle and hint, followed by a radio group over
 * the card's items. The radio group receives the view model and the hint. The data classes carry
 * each option's label, id and checked state, plus optional settings for a free-text "other" input.
 */
package app.nps.cards

import android.text.InputFilter
import com.facebook.litho.widget.ComponentRenderInfo as ComponentItem
import com.facebook.litho.widget.RenderInfo as ListItem
import app.radio.talsabex.RadioGroupComponent
import app.ui.input.TextInputComponent
import com.alsabex.selfcare.v2.nps.view.component.CardType
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel
import com.facebook.litho.Component
import com.facebook.litho.ComponentContext
import com.facebook.litho.Column

class RadioCard(override val cardType: CardType, val title: String?, val subtitle: String?, @JvmField val hint: String?, @JvmField val hasOther: Boolean, val items: ArrayList<RadioItem>?, @JvmField var selectedId: String?) : NpsCard {
    /**
     * isChecked is a var, so an option's checked state can be changed on the same object after
     * construction.
     */
    data class RadioItem(@JvmField val text: String, @JvmField val id: String, @JvmField val isOther: Boolean, @JvmField var isChecked: Boolean, @JvmField val otherInputData: OtherInputData?)
    /**
     * The lengths and the filter are nullable, so each limit may be absent.
     */
    data class OtherInputData(@JvmField val id: String?, val minLength: Int?, val maxLength: Int?, @JvmField val defaultValue: String?, @JvmField val lenFilter: InputFilter?)

    override fun buildComponent(context: ComponentContext, model: NpsViewModel): ListItem {
        val item = ComponentItem.Builder()

        val col = Column.create(context)

        // each required bit marks the matching prop as set
        val titleBuilder = TextInputComponent.Builder(context, 0, 0, TextInputComponent(), null)
        titleBuilder.component.title = title
        titleBuilder.required.set(2)
        titleBuilder.component.subtitle = subtitle
        titleBuilder.required.set(1)
        titleBuilder.component.hint = hint
        titleBuilder.required.set(0)
        val content = col.child(titleBuilder)

        val radioGroup = RadioGroupComponent.RadioGroupBuilder(context, 0, 0, RadioGroupComponent())
        radioGroup.component.items = items
        radioGroup.sRequiredPropsTracker.set(0)
        radioGroup.component.viewModel = model
        radioGroup.sRequiredPropsTracker.set(2)
        /**
         * The hint string doubles as the group's parentId, so two cards with the same hint pass
         * the same value.
         */
        radioGroup.component.parentId = hint
        radioGroup.sRequiredPropsTracker.set(1)
        radioGroup.build()
        content.child(radioGroup.component)

        item.component(content)

        return item.build()
    }

}
