/*
 * Callback for the seat fragment: success closes the screen with a back press, and failure does
 * nothing.
 */
package app.eventlisteners

import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment

class SeatSelectionListenerImpl(
    private val fragment: SelectEventSeatFragment
) : SelectEventSeatFragment.a_2 {
    override fun onSuccess() {
        fragment.activity?.onBackPressed()
    }

    override fun onFailure() {
    }
}
