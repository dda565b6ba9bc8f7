package model

/** The balance service's reply is the balance result model. */
typealias ServiceResult = balancemodel.BalanceError
