package verification

/** A screen where the user picks a code (e.g. a verification or promo code) from a list. */
interface CodeScreen {

    /** Receives the code the user picked. */
    fun interface CodeListener {
        fun onCodeSelected(code: String)
    }

    /** Presenter of a code list; a tapped code goes to its listener (ButtonClickListener kind 3). */
    class CodePresenter(codeListener: CodeListener) : BasePresenter(codeListener)
}

/** Base of the code-screen presenters: the listener that picked codes are handed to. */
open class BasePresenter(@JvmField val codeListener: CodeScreen.CodeListener)
