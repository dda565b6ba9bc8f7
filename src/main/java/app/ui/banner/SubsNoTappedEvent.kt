package app.ui.banner

/** Sent through [PollsPresenter.actions] when the user taps "No" on the banner. */
class SubsNoTappedEvent
