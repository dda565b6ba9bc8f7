package callbacks

/** The cancel-termination host as its pages see it: sets the header title and closes the dialog. */
interface ActionCallback {
    fun finishDialog()

    fun setHeaderTitle(title: String)

    /** A page cancelled the termination: its [title] becomes the header. */
    fun onTerminationCancelled(title: String) = setHeaderTitle(title)
}
