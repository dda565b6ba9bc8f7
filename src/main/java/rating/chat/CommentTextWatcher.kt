package rating.chat

import android.text.Editable
import android.text.TextWatcher

class CommentTextWatcher(val owner: RatingChatFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * count is the number of characters just inserted, not the text length. A deletion alone
     * disables Send unless a rating is selected.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        owner.sendBtnView.isEnabled = count != 0 || owner.isGoodSelected() || owner.badBtnView.isSelected
    }
}
