/*
 * Builds a card row with a header showing title, subtitle and hint, followed by a text area bound
 * to the view model. The text area gets the card's text as its id, a length filter built once at
 * construction, and the hint as its parentId.
 */
package app.nps.cards

import android.text.InputFilter
import com.facebook.litho.widget.ComponentRenderInfo as ComponentItem
import com.facebook.litho.widget.RenderInfo as ListItem
import app.ui.input.TextInputComponent
import com.alsabex.selfcare.v2.nps.view.component.CardType
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel
import com.facebook.litho.Component
import com.facebook.litho.ComponentContext
import com.facebook.litho.Column
import nps.NpsTextAreaComponent

class TextInputCard(override val cardType: CardType, val title: String?, val subtitle: String?, @JvmField val hint: String?, val text: String?,
                    maxLength: Int, minLength: Int, @JvmField val singleLine: Boolean, @JvmField val label: String?) : NpsCard {

    /**
     * The filter is created once per card and reused on every build. For example, maxLength 200
     * makes it drop typed or pasted characters beyond the 200th.
     */
    private val lengthFilter: InputFilter = InputFilter.LengthFilter(maxLength)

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

        // Each required bit, 0 to 3, is set right after its prop (text id, filter, parent id, view
        // model), so all four are marked before build runs.
        val textArea = NpsTextAreaComponent.Builder(context, 0, 0, NpsTextAreaComponent(), null)
        textArea.mNpsTextAreaComponent.textId = text
        textArea.mRequired.set(0)
        textArea.mNpsTextAreaComponent.lengthFilter = lengthFilter
        textArea.mRequired.set(1)
        textArea.mNpsTextAreaComponent.parentId = hint
        textArea.mRequired.set(2)
        textArea.mNpsTextAreaComponent.viewModel = model
        textArea.mRequired.set(3)
        textArea.build()
        content.child(textArea.mNpsTextAreaComponent)

        item.component(content)

        return item.build()
    }

}
