/*
 * Turns a seat percentage into a show state and picks a text colour; only FULL gets its own
 * colour.
 */
package app.seats

import com.alsabex.selfcare.discover.movies.show.ShowState
import com.alsabex.selfcare.tw.R

class SeatStateMapper {
    // Maps a seat-availability percentage to a show state.
    fun stateForPercentage(i: Int): ShowState {
        // For example, 35 gives AVAILABLE, 50 FILLING, 99 FILLING_FAST and 100 FULL. Values above
        // 100 fall back to AVAILABLE.
        return if (i < 36) {
            ShowState.AVAILABLE
        } else if (i < 51) {
            ShowState.FILLING
        } else if (i < 100) {
            ShowState.FILLING_FAST
        } else if (i == 100) {
            ShowState.FULL
        } else {
            ShowState.AVAILABLE
        }
    }

    fun colorForState(state: ShowState): Int {
        return if (state == ShowState.FULL) R.color.seats_full_color else android.R.color.white
    }
}
