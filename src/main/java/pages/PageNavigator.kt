package pages

/** Opens an app screen by its page id, on the back stack when [addToBackStack] is set. */
fun interface PageNavigator {
    fun openPage(id: Int, addToBackStack: Boolean)
}
