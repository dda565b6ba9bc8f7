package state

import loader.DataLoader

/** What a paged screen is told to show. */
sealed class ViewAction {
    sealed class Data : ViewAction() {
        class Loaded(val page: DataLoader.Page) : Data()
    }
}
