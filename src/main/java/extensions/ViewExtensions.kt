@file:JvmName("ViewExtensions")

package extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Small view helpers shared by the screens. */

/** Shows the view when [visible], else hides it without keeping its space. */
@JvmName("setVisibleOrGone")
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Applies each pair's text style ([Typeface] constant) to every place its text occurs. */
fun TextView.highlightText(vararg parts: Pair<String, Int>) {
    val current = text?.toString() ?: return
    val spannable = SpannableString(current)
    for ((part, style) in parts) {
        if (part.isEmpty()) continue
        var start = current.indexOf(part)
        while (start >= 0) {
            spannable.setSpan(StyleSpan(style), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = current.indexOf(part, start + part.length)
        }
    }
    text = spannable
}

/** Shows [message] as the field's error when it is left blank. */
fun EditText.markMandatory(@StringRes message: Int) {
    setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus && text.isNullOrBlank()) {
            error = context.getString(message)
        }
    }
}

/** Shows [dialog] in this fragment's own manager, so it may target this fragment. */
fun Fragment.showDialogFragment(dialog: DialogFragment, tag: String) {
    if (isAdded) {
        dialog.show(parentFragmentManager, tag)
    }
}
