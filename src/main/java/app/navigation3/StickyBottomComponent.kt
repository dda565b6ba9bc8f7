/*
 * Renders a sticky bottom bar from the first LinkCard, ButtonCard and ActionLinkCard among the
 * components, each showing its own view only when present.
 */
package app.navigation3

import addons.AddonToggleListener
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import app.analytics.actions.ActionTracker
import app.click.ExploreClickListener
import app.feed.cards.ActionLinkCard
import app.feed.cards.ButtonCard
import app.feed.cards.LinkCard
import com.alsabex.selfcare.tw.R

class StickyBottomComponent : BaseComponent() {


    override fun renderComponent(itemView: View, instrumentation: ActionTracker?, bundle: Bundle?): View? {
        val linkCard =
            getComponents()?.filterIsInstance<LinkCard>()?.firstOrNull()

        val addonCard = getComponents()?.filterIsInstance<ButtonCard>()
            ?.firstOrNull()

        val headerCard = getComponents()?.filterIsInstance<ActionLinkCard>()
            ?.firstOrNull()
        // With none of the three cards, nothing is inflated and null is returned.
        if (linkCard == null && addonCard == null && headerCard == null) return null

        // The first call finds the ViewStub and inflates it; later calls get whatever view now has
        // this id and reuse it as is.
        var v = itemView.findViewById<View>(R.id.stubBottomSticky)
        if ((v is ViewStub)) {
            v = v.inflate()
        }
        val buttonLayout = v.findViewById<Button>(R.id.button)
        val textLayout = v.findViewById<TextView>(R.id.button_text)
        val headerText = v.findViewById<TextView>(R.id.footer_text)

        // A ButtonCard without a button hides the button, just as a missing card does.
        addonCard?.button?.let {
            buttonLayout.text = it.title
            buttonLayout.visibility = View.VISIBLE
            buttonLayout.setOnClickListener(AddonToggleListener(instrumentation, addonCard, bundle, 1))
        } ?: run {

            buttonLayout.visibility = View.GONE
        }
        // Same rule for the link text: shown only when the LinkCard has a link.
        linkCard?.link?.let {
            textLayout.text = it.title
            textLayout.visibility = View.VISIBLE
            textLayout.setOnClickListener(ExploreClickListener(instrumentation, linkCard, 3))
        } ?: run { textLayout.visibility = View.GONE }


        // The footer is hidden when there is no ActionLinkCard or no data. A blank subtitle hides
        // it as well.
        headerCard?.data?.let {
            headerText.text = it.description

            headerText.visibility =
                if (!it.description.isNullOrBlank()) View.VISIBLE else View.GONE
        } ?: run { headerText.visibility = View.GONE }

        // Returns the bar view even when all three parts end up hidden.
        return v

    }


}
