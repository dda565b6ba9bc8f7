package app.ui.banner

/** Sent through [PollsPresenter.refreshSubject] to reload the banner's poll. */
class PollsRefreshEvent
