package presenters

/** The presenter an account screen ([views.AccountView]) is handed when the account event dispatcher reaches it. */
interface AccountPresenter
