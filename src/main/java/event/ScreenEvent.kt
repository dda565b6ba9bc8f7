package event

import loader.DataLoader

/** What a paged screen is told about its data. */
sealed class ScreenEvent {
    sealed class Result : ScreenEvent() {
        /** A page that holds at least one item. */
        class Loaded(val page: DataLoader.Page) : Result()
    }
}
