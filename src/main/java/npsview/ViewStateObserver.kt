/*
 * Observes the survey state and rebuilds the Litho tree on each non-null state. The tree is a
 * Column with the header (toolbar title, view model, popup section) and the card group of the
 * state's items, copied into a new ArrayList. The whole component is replaced each time, not
 * patched.
 */
package npsview

import androidx.lifecycle.Observer
import app.nps.NpsGroupSection
import app.nps.NpsState
import com.alsabex.selfcare.v2.nps.view.fragment.NpsTalsabexFragment
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel
import com.facebook.litho.Column
import com.facebook.litho.ComponentContext
import header.NpsHeader

/** Redraws the survey screen (header and card list) each time the survey state changes. */
class ViewStateObserver(
    private val fragment: NpsTalsabexFragment,
    private val viewModel: NpsViewModel
) : Observer<NpsState?> {

    override fun onChanged(value: NpsState?) {
        // A null state leaves the screen as last drawn.
        if (value == null) return
        val c = ComponentContext(fragment.talsabexView.context)
        fragment.talsabexView.setComponent(
            Column.create(c)
                .child(
                    NpsHeader.create(c)
                        .title(fragment.getToolbarTitle())
                        .viewModel(viewModel)
                        .popupSection(value.popupSection)
                        .build()
                )
                .child(NpsGroupSection.create(c).viewModel(viewModel).items(ArrayList<Any>(value.items)).build())
                .build()
        )
    }
}
