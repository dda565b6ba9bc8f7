/*
 * Lays out the survey header as a Litho row. The builder writes the title, view model and popup
 * section straight into one NpsHeader, and onCreateLayout reads them to build the title and, when
 * a popup section is set, a close mark.
 */
package header

import android.app.Activity
import app.nps.model.NpsCard
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel
import com.facebook.litho.ClickEvent
import com.facebook.litho.Component
import com.facebook.litho.ComponentContext
import com.facebook.litho.EventDispatcher
import com.facebook.litho.EventHandler
import com.facebook.litho.HasEventDispatcher
import com.facebook.litho.Row
import com.facebook.litho.SpecGeneratedComponent
import com.facebook.litho.widget.Text
import com.facebook.yoga.YogaEdge

/**
 * The survey screen's header: the title, and a close mark when the survey has a leave pop-up;
 * the close mark acts as back, which the screen answers with that pop-up.
 */
class NpsHeader : SpecGeneratedComponent("NpsHeader") {
    var title: String? = null
    var viewModel: NpsViewModel? = null
    var popupSection: NpsCard? = null

    override fun onCreateLayout(c: ComponentContext): Component {
        // The row has 16 dp padding on every edge, and the title's flex grow fills the spare
        // width, so the close mark sits at the right end.
        val row = Row.create(c).paddingDip(YogaEdge.ALL, 16f)
            .child(Text.create(c).text(title).textSizeSp(20f).flexGrow(1f).build())
        if (popupSection != null) {
            // The dispatcher ignores the event and calls the activity's back press, and a tap does
            // nothing when the context is not an Activity.
            val close = EventHandler<ClickEvent>(HasEventDispatcher {
                EventDispatcher { _, _ -> (c.androidContext as? Activity)?.onBackPressed(); null }
            }, 1, null)
            row.child(Text.create(c).text("\u00d7").textSizeSp(24f).clickHandler(close).build())
        }
        return row.build()
    }

    /**
     * build returns the header this builder edits, so each setter call changes that one instance.
     */
    class Builder(c: ComponentContext, private val header: NpsHeader) : Component.Builder<Builder>(c, 0, 0, header) {
        fun title(title: String?) = apply { header.title = title }
        fun viewModel(viewModel: NpsViewModel?) = apply { header.viewModel = viewModel }
        fun popupSection(popupSection: NpsCard?) = apply { header.popupSection = popupSection }
        override fun getThis() = this
        override fun build(): NpsHeader = header
        override fun setComponent(component: Component) {}
    }

    companion object {
        @JvmStatic
        fun create(c: ComponentContext) = Builder(c, NpsHeader())
    }
}
