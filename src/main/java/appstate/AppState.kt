package appstate

/** Process-wide facts about the signed-in user that screens record as they learn them. */
object AppState {

    @Volatile
    private var existingUser = false

    /** Whether the user had an account before registering on this device. */
    fun setExistingUser(existing: Boolean) {
        existingUser = existing
    }
}
