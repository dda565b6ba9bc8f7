package bills

/** Asked to load and show the bill history of a bill card. */
interface BillHistoryListener {
    fun onBillHistoryRequested(billHistoryContainer: String)
}
