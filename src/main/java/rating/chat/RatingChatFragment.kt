/*
 * Shows a chat rating dialog that is full width and wraps its height, with close, good, bad,
 * comment and send views. onViewCreated looks up each view and attaches its listener. The views
 * are kept as fields so that CommentTextWatcher can enable send whenever the comment has text or
 * either rating button is selected.
 */
package rating.chat

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.callbacks6.ScreenClickListener
import app.listeners3.ClickHandler
import app.listeners3.DescriptionLinkClickListener
import app.listeners3.ViewClickListener
import app.ui.click.BaseDialogFragment
import com.alsabex.selfcare.tw.R

class RatingChatFragment : BaseDialogFragment() {
    /**
     * All five views are assigned in onViewCreated; reading any of them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var closeBtnView: View
    lateinit var goodBtnView: TextView
    lateinit var badBtnView: View
    lateinit var commentImptView: EditText
    lateinit var sendBtnView: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeBtnView = view.findViewById(R.id.rating_chat_close_button)
        goodBtnView = view.findViewById(R.id.rating_chat_good_button)
        badBtnView = view.findViewById(R.id.rating_chat_bad_button)
        commentImptView = view.findViewById(R.id.rating_chat_comments_input)
        sendBtnView = view.findViewById(R.id.rating_chat_send_button)

        closeBtnView.setOnClickListener(ClickHandler(this, 14))
        goodBtnView.setOnClickListener(ScreenClickListener(this, 17))
        badBtnView.setOnClickListener(DescriptionLinkClickListener(this, 15))
        // The watcher reads sendBtnView and badBtnView, both assigned above, before any text
        // change can reach it.
        commentImptView.addTextChangedListener(CommentTextWatcher(this))
        sendBtnView.setOnClickListener(ViewClickListener(this, 13))
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_rating_chat
    }

    /**
     * Read by CommentTextWatcher together with the bad button's selection state.
     */
    fun isGoodSelected(): Boolean {
        return goodBtnView.isSelected
    }

    companion object {
        const val INIT_FLAG = 0
        const val DEFAULT_VALUE = 0
    }
}
