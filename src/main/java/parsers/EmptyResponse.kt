package parsers

import app.bills.Bill

/** An answer whose body carries nothing to read: only that the request succeeded. */
class EmptyResponse : Bill()
