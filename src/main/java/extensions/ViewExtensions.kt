@file:JvmName("ViewExtensions")

package extensions

import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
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

/** This many dp in pixels on this device. */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/** Sets [text] and shows the view, or hides it when [text] is null or empty. */
fun TextView.setTextWithVisibility(text: CharSequence?) {
    this.text = text
    visibleOrGone(!text.isNullOrEmpty())
}

/** While [show], replaces the text with a grey placeholder bar with [cornerRadius] px corners; else takes the bar off. */
fun TextView.shimmerEffect(cornerRadius: Int, show: Boolean = true) {
    if (show) {
        text = ""
        background = GradientDrawable().apply {
            setColor(0xFFE0E0E0.toInt())
            this.cornerRadius = cornerRadius.toFloat()
        }
    } else {
        background = null
    }
}

/**
 * Shows [value] at [textSizeSp] with [icon] before it. With [showSubtitle], [subtitle] follows on a
 * second line, each [separator] in it shown as a bullet.
 */
fun TextView.setData(value: String, textSizeSp: Float, icon: Drawable?, subtitle: String?, separator: String?, showSubtitle: Boolean) {
    background = null
    textSize = textSizeSp
    setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    val second = if (showSubtitle && subtitle != null) {
        if (separator.isNullOrEmpty()) subtitle else subtitle.replace(separator, "\u2022")
    } else null
    text = if (second == null) value else "$value\n$second"
}

/** Shows the spinner. */
fun ProgressBar.show() {
    visibility = View.VISIBLE
}

/** Hides the spinner with [visibility] (View.GONE or View.INVISIBLE). */
fun ProgressBar.hide(visibility: Int) {
    this.visibility = visibility
}

/** Java callers' form of [visibleOrGone]. */
fun setVisible(view: View, visible: Boolean) = view.visibleOrGone(visible)
