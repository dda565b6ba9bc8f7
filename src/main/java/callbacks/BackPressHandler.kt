package callbacks

/**
 * A screen that may consume the Back press before its host handles it.
 */
interface BackPressHandler {

    /** Returns true when this screen consumed the press. */
    fun handleBackPressed(): Boolean
}
