package balancemodel

import java.io.Serializable

/** Reply of the balance service, handed as is to the balance view model's errorLiveData. */
class BalanceError : Serializable
