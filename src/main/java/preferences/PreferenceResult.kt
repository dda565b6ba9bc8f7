package preferences

/** The outcome of saving the user's cinema preferences. */
class PreferenceResult(val status: Status) {
    enum class Status { ADD_SUCCESS }
}
