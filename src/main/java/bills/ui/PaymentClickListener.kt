package bills.ui

/** Click listener of the bills payment-method row: it turns the row's auto-debit the other way. */
typealias PaymentClickListener = AutoDebitClickListener
