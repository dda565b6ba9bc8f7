package dialogs

/**
 * A dialog that a shared click listener can close without knowing its concrete type.
 */
interface DismissibleDialog {
    fun dismiss()
}
