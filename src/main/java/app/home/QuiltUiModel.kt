package app.home

import app.quilt2.SanitizedQuiltResponse

/** What a quilt-driven screen is shown. */
class QuiltUiModel {
    sealed class State {
        /** A page that loaded. */
        class Loaded(val response: SanitizedQuiltResponse) : State()
    }
}
