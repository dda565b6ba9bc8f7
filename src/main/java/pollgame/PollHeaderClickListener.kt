package pollgame

import android.view.View

/**
 * Click listener of the polling game's progress header: it takes the tap so it does not reach the
 * dashboard card underneath, and does nothing else.
 */
class PollHeaderClickListener private constructor() : View.OnClickListener {

    override fun onClick(view: View) = Unit

    companion object {
        @JvmField
        val INSTANCE = PollHeaderClickListener()
    }
}
