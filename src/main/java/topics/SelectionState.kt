package topics

/** The article row picked last in the help-centre sections list; overwritten on each pick. */
object SelectionState {
    @JvmField
    var selectedName: String? = null

    @JvmField
    var selectedId: Long = 0L
}
