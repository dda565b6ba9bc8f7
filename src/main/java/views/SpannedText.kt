package views

import android.text.method.LinkMovementMethod
import android.widget.TextView

/** Shows styled text whose links can be tapped. */
fun TextView.setSpannedText(text: CharSequence) {
    this.text = text
    movementMethod = LinkMovementMethod.getInstance()
}
