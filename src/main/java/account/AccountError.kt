package account

/** An account problem the dashboard cards show after a payment. */
class AccountError(message: String?) : Exception(message)
