package rating.chat

import android.text.Editable
import android.text.TextWatcher

class CommentTextWatcher(val owner: RatingChatFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * count is the number of characters just inserted, not the text length, so the text length is used.
     * Send stays enabled while any text remains or a rating is selected.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        owner.sendBtnView.isEnabled = s.length != 0 || owner.isGoodSelected() || owner.badBtnView.isSelected
    }
}
