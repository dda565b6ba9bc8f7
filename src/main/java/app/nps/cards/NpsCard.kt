/*
 * Contract every card implements: it reports its card type and builds its own list row from a
 * context and the view model.
 */
package app.nps.cards

import com.facebook.litho.widget.RenderInfo as ListItem
import com.alsabex.selfcare.v2.nps.view.component.CardType
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel
import com.facebook.litho.ComponentContext

interface NpsCard {
    val cardType: CardType
    fun buildComponent(context: ComponentContext, model: NpsViewModel): ListItem
}
