package session

import androidx.databinding.ObservableBoolean

/** UI state kept in memory for the app run, shared by the screens. */
object Session {
    @JvmField
    val state = State()

    class State {
        private val guide = ObservableBoolean(true)

        /** Whether a screen guide is still to be shown; cleared once the guide was seen. */
        fun guide(): ObservableBoolean = guide
    }
}
